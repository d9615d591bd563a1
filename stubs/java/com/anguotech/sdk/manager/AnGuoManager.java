/* Stand-in for the AnGuo (KuaiYong) channel SDK's manager, which can't be had here. Only the calls AnGuoPlatform
   makes. Init reports done; login signs in a user made from the app key given to Init; logout reports to the login
   callback; pay answers unpaid (failed) unless a test calls setPaid(true). */
package com.anguotech.sdk.manager;

import android.app.Activity;

import com.anguotech.sdk.bean.PayInfo;
import com.anguotech.sdk.bean.UserInfoLogin;
import com.anguotech.sdk.interfaces.InitCallBack;
import com.anguotech.sdk.interfaces.LoginCallBack;
import com.anguotech.sdk.interfaces.PayCallBack;

public class AnGuoManager {

    private static final AnGuoManager INSTANCE = new AnGuoManager();
    private static boolean paid;
    private String appKey;
    private LoginCallBack loginCallBack;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static AnGuoManager Instance() {
        return INSTANCE;
    }

    public void Init(Activity activity, String key, InitCallBack callBack) {
        appKey = key;
        callBack.onSuccess("ok");
    }

    public void Login(LoginCallBack callBack) {
        loginCallBack = callBack;
        callBack.onLoginSuccess(new UserInfoLogin("ag" + appKey));
    }

    public void Logout() {
        loginCallBack.onLogoutSuccess("ok");
    }

    public void Pay(PayInfo info, PayCallBack callBack) {
        if (paid) {
            callBack.onSuccess(info);
        } else {
            callBack.onFail("unpaid");
        }
    }

    public void isShowBobble(Activity activity, boolean show) {
    }
}
