/* Stand-in for the Caohua (CH) channel SDK's entry class com.chsdk.api.CHSdk, which can't be had here.
   Only the calls ChSdkAdapter and its helpers make. Init, exit, role reports and switching report done;
   login signs in a user made from the activity; pay answers unpaid unless a test calls setPaid(true). */
package com.chsdk.api;

import android.app.Activity;

public class CHSdk {

    private static boolean paid;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, int mode, SplashDismissListener splash, UpdateGameCallBack update) {
        splash.dismiss(true);
        update.dismiss();
    }

    public static void login(Activity activity, LoginCallBack callBack, boolean auto) {
        String account = "ch_" + activity.getPackageName();
        callBack.success(account, String.valueOf(Math.abs(account.hashCode())), "token-" + account);
    }

    public static void switchAccount(Activity activity, SwitchAccountCallBack callBack) {
        callBack.finish();
    }

    public static void onlinePay(Activity activity, String orderId, int money, int count, String productName,
                                 String extra, PayCallBack callBack) {
        if (paid) {
            callBack.success(orderId);
        } else {
            callBack.failed("unpaid");
        }
    }

    public static void handleBackAction(Activity activity, ExitCallBack callBack) {
        callBack.exit();
    }

    public static void enterGame(String serverId, String serverName, String roleId, String roleName, int level,
                                 EnterGameCallBack callBack) {
        callBack.success();
    }

    public static void updateLevel(String roleName, int level, UpdateRoleCallBack callBack) {
        callBack.success();
    }
}
