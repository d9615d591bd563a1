/* Stand-in for the Niuwan channel SDK, which cannot be had here: only what NiuSdkAdapter calls. */
package com.niuwan.gamesdk;

import android.app.Activity;

import com.niuwan.gamecenter.sdk.entry.NiuOrderInfo;
import com.niuwan.gamesdk.sdkinterface.ILoginCallbackListener;
import com.niuwan.gamesdk.sdkinterface.IPayCallbackListener;

/** Login signs in a role made from the app id given to initialAppInfo; pay fails (unpaid) unless a test set it paid. */
public class NiuSDKManager {
    private static NiuSDKManager instance;
    private static boolean paid;
    private int appId;
    private String roleId;

    public static NiuSDKManager init(Activity activity) {
        instance = new NiuSDKManager();
        return instance;
    }

    public static NiuSDKManager getInstance() {
        return instance;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initialAppInfo(int appId, String appKey) {
        this.appId = appId;
    }

    public void initialAppInfo(int appId, String appKey, int channelId) {
        this.appId = appId;
    }

    public void niuLogin(Activity activity, ILoginCallbackListener listener) {
        roleId = "nw" + appId;
        listener.onNiuLoginSuccess();
    }

    public String getLoginRoleId() {
        return roleId;
    }

    public String getLoginRoleName() {
        return "role-" + roleId;
    }

    public String getLoginRoleToken() {
        return "token-" + roleId;
    }

    public void niuPay(Activity activity, NiuOrderInfo orderInfo, IPayCallbackListener listener) {
        if (paid) {
            listener.onNiuPaySuccess(orderInfo);
        } else {
            listener.onNiuPayFail(-1);
        }
    }
}
