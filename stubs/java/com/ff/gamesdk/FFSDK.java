/* Stand-in for the FF (xscm) channel SDK's entry class com.ff.gamesdk.FFSDK, which can't be had here.
   Only the calls FfSdk makes. Registering and the exit view report done; login signs in a user made from the
   registered app id; switching reports to the switch callback; pay answers unpaid unless a test calls setPaid(true). */
package com.ff.gamesdk;

import android.app.Activity;

import com.ff.gamesdk.callback.FFCallback;
import com.ff.gamesdk.callback.FFInitCallback;
import com.ff.gamesdk.callback.FFLoginCallback;
import com.ff.gamesdk.callback.FFPayCallback;
import com.ff.gamesdk.callback.FFQuitCallback;
import com.ff.gamesdk.config.Config;

import java.util.HashMap;
import java.util.Map;

public class FFSDK {

    private static boolean paid;
    private static String gameId;
    private static FFCallback switchCallback;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void ff_registerGame(Activity activity, String appId, String orientation, FFInitCallback callback) {
        gameId = appId;
        callback.onSuccess();
    }

    public static void ff_setSwitchAccountCallback(FFCallback callback) {
        switchCallback = callback;
    }

    public static void ff_setGameArea(String area) {
    }

    public static void ff_loginView(Activity activity, FFLoginCallback callback) {
        Map<String, String> user = new HashMap<String, String>();
        user.put("userid", "ff" + gameId);
        Config.TOKEN = "token-ff" + gameId;
        callback.callback(0, "ok", user);
    }

    public static void ff_switchAccount(Activity activity) {
        switchCallback.callback(0, "switched", new HashMap<String, String>());
    }

    public static void ff_payView(Activity activity, String orderId, String productName, String amount, String extra,
                                  FFPayCallback callback) {
        callback.onPayStart(activity, orderId);
        if (paid) {
            callback.onPaySuccess(activity, orderId, amount, extra);
        } else {
            callback.onPayFailed(activity, orderId, amount, "unpaid");
        }
    }

    public static void ff_outView(Activity activity, FFQuitCallback callback) {
        callback.onQuit();
    }
}
