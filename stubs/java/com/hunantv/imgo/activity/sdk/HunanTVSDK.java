/* Stand-in for the Mango (hunantv) channel SDK, which cannot be had here: only what MangoSdkAdapter calls. */
package com.hunantv.imgo.activity.sdk;

import android.app.Activity;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;
import com.hunantv.imgo.activity.sdk.bean.PaymentInfo;
import com.hunantv.imgo.activity.sdk.bean.UserInfo;
import com.hunantv.imgo.activity.sdk.interfac.LoginCallBack;
import com.hunantv.imgo.activity.sdk.interfac.LogoutCallBack;
import com.hunantv.imgo.activity.sdk.interfac.PayCallBack;

/** Login signs in a user made from the app id given to init; pay fails (unpaid) unless a test set it paid. */
public class HunanTVSDK {
    private static final HunanTVSDK SDK = new HunanTVSDK();
    private static boolean paid;
    private String appId;
    private LoginCallBack loginCallBack;

    public static HunanTVSDK getInstance() {
        return SDK;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, String appId, String appKey) {
        this.appId = appId;
    }

    public void login(Activity activity, LoginCallBack callBack) {
        loginCallBack = callBack;
        callBack.loginSuccess(new UserInfo("mg" + appId));
    }

    public void switchAccount(Activity activity) {
        login(activity, loginCallBack);
    }

    public void logout(Activity activity, LogoutCallBack callBack) {
        callBack.logoutSuccess();
    }

    public void pay(Activity activity, PaymentInfo info, PayCallBack callBack) {
        if (paid) {
            callBack.paySuccess(new OrderInfo());
        } else {
            callBack.payFailed(1, "unpaid");
        }
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestory(Activity activity) {
    }
}
