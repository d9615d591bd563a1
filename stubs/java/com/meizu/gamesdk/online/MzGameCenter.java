/* Stand-in for the Meizu game SDK's game centre, which can't be had here. Only the calls MzLoginManager and
   MzPayManager make. Login signs in a user made from the app id given to init; logout reports -1 to the login
   listener; a payment answers unpaid (code 1) unless a test calls setPaid(true). */
package com.meizu.gamesdk.online;

import android.app.Activity;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

public class MzGameCenter {

    private static boolean paid;
    private static String appId;
    private static MzLoginListener loginListener;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public MzGameCenter(Activity activity) {
    }

    public static void init(Activity activity, String id, String key) {
        appId = id;
    }

    public static void login(Activity activity, MzLoginListener listener) {
        loginListener = listener;
        listener.onLoginResult(0, new MzAccountInfo("mz" + appId), "ok");
    }

    public static void logout(Activity activity) {
        loginListener.onLoginResult(-1, null, "logout");
    }

    public static void payOnline(Activity activity, Bundle order, MzPayListener listener) {
        listener.onPayResult(paid ? 0 : 1, order, paid ? "paid" : "unpaid");
    }

    public void showGameBar() {
    }

    public void hideGameBar() {
    }
}
