/* Stand-in for the vivo union SDK (outside code that can't be had here). Login signs in a user made from the app id
   given to init; pay answers unpaid unless a test set standin.ChannelBilling paid; the exit dialog answers "leave". */
package com.vivo.unionsdk.open;

import android.app.Activity;

import standin.ChannelBilling;

public class VivoPlatform {
    private static String appId;
    private static String openId;

    public static void init(Activity activity, String id) {
        appId = id;
    }

    public static void login(Activity activity, VivoLoginCallback callback) {
        if (appId == null) {
            callback.onLoginFailed("not initialised");
            return;
        }
        openId = "vivo" + appId;
        callback.onLoginSuccess(openId, "vivo_" + appId);
    }

    public static void pay(Activity activity, String orderId, int fen, String productName, VivoPayCallback callback) {
        callback.onPayResult(openId != null && ChannelBilling.isPaid() ? 0 : -1, orderId);
    }

    public static void reportRoleInfo(String roleId, String roleLevel, String roleName, String serverId, String serverName) {
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        callback.onExitConfirm();
    }
}
