/* Stand-in for the Snowfish channel SDK's helper (outside code that can't be had here). Login signs in a user made
   from the app it runs in and the login's custom parameter; pay and charge give an order number, then answer unpaid
   (onFailed), or paid once a test has called setPaid(true); exit reports the player left. */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;

public class SFOnlineHelper {
    private static SFOnlineLoginListener loginListener;
    private static boolean paid;
    private static int orders;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void onCreate(Activity activity) {
    }

    public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
        loginListener = listener;
    }

    public static void login(Activity activity, Object customParams) {
        String userId = "sf_" + activity.getPackageName();
        loginListener.onLoginSuccess(new SFOnlineUser("sfchannel", userId, "name_" + userId,
                activity.getPackageName(), "token-" + userId + "-" + customParams), customParams);
    }

    public static void pay(Activity activity, int unitPrice, String itemName, int count, String callBackInfo,
            String callBackUrl, SFOnlinePayResultListener listener) {
        answer(listener);
    }

    public static void charge(Activity activity, String itemName, int unitPrice, int count, String callBackInfo,
            String callBackUrl, SFOnlinePayResultListener listener) {
        answer(listener);
    }

    private static void answer(SFOnlinePayResultListener listener) {
        listener.onOderNo("sf" + (++orders));
        if (paid) {
            listener.onSuccess("");
        } else {
            listener.onFailed("unpaid");
        }
    }

    public static void exit(Activity activity, SFOnlineExitListener listener) {
        listener.onSDKExit(true);
    }

    public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel, String zoneId,
            String zoneName) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
