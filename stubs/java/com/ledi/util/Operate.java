/* Stand-in for the Ledi (44755) channel SDK, which cannot be had here: only what LediSdkImpl and its callbacks call. */
package com.ledi.util;

import android.app.Activity;

import com.ledi.floatwindow.util.FloatView;

/** Init reports loaded; the main screen signs in a user made from the game id given to init; pay fails (unpaid) unless a test set it paid. */
public class Operate {
    private static boolean paid;
    private static String gameId;
    private static CallbackListener callbackListener;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, String id, String packageName, String launchActivity,
            CallbackListener listener, LoadPayCallBackLinstener loadListener) {
        gameId = id;
        callbackListener = listener;
        listener.init(true);
    }

    public static void startMain(Activity activity) {
        Conet.sid = "1";
        callbackListener.loginReback("session-ld" + gameId, "ld" + gameId);
    }

    public static void payMoney(Activity activity, String sid, int amount, String callbackInfo, PayCallBack callBack) {
        if (paid) {
            callBack.paySuccess("union-" + callbackInfo, 1);
        } else {
            callBack.payFail("unpaid");
        }
    }

    public static void showFloatView(Activity activity, int x, int y, boolean show) {
    }

    public static void showFloatView(Activity activity, int x, int y, boolean show, FloatView.KeyBackListener listener) {
    }

    public static void destoryFloatView(Activity activity) {
    }
}
