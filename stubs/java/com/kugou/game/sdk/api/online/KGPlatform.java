/* Stand-in for the Kugou game SDK (outside code that can't be had here). Login signs in a user made from the app id
   given to init; pay answers unpaid unless a test set standin.ChannelBilling paid; the exit dialog answers
   "leave the game" (button 0); release ends the session. */
package com.kugou.game.sdk.api.online;

import android.app.Activity;

import com.kugou.game.sdk.api.common.OnExitListener;
import com.kugou.game.sdk.api.common.OnLoginListener;
import com.kugou.game.sdk.api.common.OnPayListener;

import standin.ChannelBilling;

public class KGPlatform {
    private static String appId;
    private static String userId;

    public static void init(Activity activity, String id, String appKey) {
        appId = id;
    }

    public static void login(Activity activity, OnLoginListener listener) {
        if (appId == null) {
            listener.onLoginFailed("not initialised");
            return;
        }
        userId = "kg" + appId;
        listener.onLoginSuccess(userId, "kugou_" + appId);
    }

    public static void pay(Activity activity, int money, String orderId, String ext, OnPayListener listener) {
        listener.onPayResult(userId != null && ChannelBilling.isPaid() ? 0 : 1, orderId);
    }

    public static void exitGame(Activity activity, OnExitListener listener) {
        listener.exitGame(0);
        listener.onDialogDismiss();
    }

    public static void release(boolean exit) {
        userId = null;
    }
}
