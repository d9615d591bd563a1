/* Stand-in for the Pada channel SDK, which cannot be had here: only what PadaSdkAdapter and its listeners call. */
package com.pada.gamesdk;

import android.app.Activity;

import com.pada.gamesdk.sdkinterface.ILoginCallbackListener;
import com.pada.gamesdk.sdkinterface.IPayCallbackListener;
import com.pada.padasf.sdk.entry.PadaOrderInfo;

/** Login signs in a role made from the app id given to initialAppInfo; pay fails (unpaid) unless a test set it paid. */
public class PadaSDKManager {
    private static PadaSDKManager instance;
    private static boolean paid;
    private int appId;
    private String roleId;

    public static PadaSDKManager init(Activity activity) {
        instance = new PadaSDKManager();
        return instance;
    }

    public static PadaSDKManager getInstance() {
        return instance;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initialAppInfo(int appId, String appKey, short channelId) {
        this.appId = appId;
    }

    public void padaLogin(Activity activity, ILoginCallbackListener listener) {
        roleId = "pd" + appId;
        listener.onPadaLoginSuccess();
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

    public void padaPay(Activity activity, PadaOrderInfo orderInfo, IPayCallbackListener listener) {
        if (paid) {
            listener.onPadaPaySuccess(orderInfo);
        } else {
            listener.onPadaPayFail(-1);
        }
    }
}
