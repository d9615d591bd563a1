/* Stand-in for the Baidu game SDK, which cannot be had here: only what BaiduSdk and its handlers call. */
package com.baidu.gamesdk;

import android.app.Activity;

import com.baidu.platformsdk.PayOrderInfo;

/**
 * Init answers 0; login signs in a user made from the app id given to init; pay answers -30 (cancelled, unpaid)
 * unless a test set it paid (0); the exit screen answers "exit"; changing account signs in again.
 */
public class BDGameSDK {
    private static boolean paid;
    private static String appId;
    private static String loginUid;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, String id, String appKey, IResponse<Void> response) {
        appId = id;
        response.onResponse(0, "init ok", null);
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
    }

    public static void login(IResponse<Void> response) {
        loginUid = "bd" + appId;
        response.onResponse(0, "login ok", null);
    }

    public static void changeAccount(Activity activity, IResponse<Void> response) {
        login(response);
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginAccessToken() {
        return loginUid == null ? null : "token-" + loginUid;
    }

    public static void logout() {
        loginUid = null;
    }

    public static void pay(PayOrderInfo order, IResponse<PayOrderInfo> response) {
        if (paid) {
            response.onResponse(0, order.getCooperatorOrderSerial(), order);
        } else {
            response.onResponse(-30, "cancelled", order);
        }
    }

    public static void gameExit(Activity activity, OnGameExitListener listener) {
        listener.onGameExit();
    }

    public static void showFloatView(Activity activity) {
    }

    public static void getAnnouncementInfo(Activity activity) {
    }
}
