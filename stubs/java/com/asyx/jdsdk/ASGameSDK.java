/* Stand-in for the JD (ASYX) game SDK (outside code that can't be had here). Loading finishes at once; login signs in
   a player made from the app id; pay answers unpaid unless a test set standin.ChannelBilling paid; the exit screen
   answers "leave the game". */
package com.asyx.jdsdk;

import android.app.Activity;
import android.text.TextUtils;

import standin.ChannelBilling;

public class ASGameSDK {
    private static String sessionToken;

    public static void loadGame(Activity activity, LoadingListener listener) {
        listener.loadingFinsh();
    }

    public static void login(String cpId, String appId, String appKey, Activity activity, LoginResultListener listener) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            listener.loginFail();
            return;
        }
        sessionToken = "session_" + cpId + "_" + appId;
        listener.loginSuccess("jd" + appId, sessionToken);
    }

    public static void pay(String cpId, String appId, String appKey, String playerId, String token, String money,
            String productName, String gameName, String orderInfo, String serverName, String ext, Activity activity,
            PayResultListener listener) {
        if (token != null && token.equals(sessionToken) && ChannelBilling.isPaid()) {
            listener.paySuccess();
        } else {
            listener.payFail();
        }
    }

    public static void exitGame(Activity activity, ExitGameListener listener) {
        listener.exitGameSuccess();
    }
}
