/* Stand-in for the Gionee (Jinli) game SDK's payer, which can't be had here. Only what GioneeSdk and
   GamePayCallbackImpl use: a payment answers unpaid (failed) unless a test calls setPaid(true). */
package com.gionee.gamesdk;

import android.app.Activity;

public class GamePayer {

    private static boolean paid;

    public abstract class GamePayCallback {
        public abstract void onPaySuccess();

        public abstract void onPayCancel();

        public abstract void onPayFail(String message);
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public GamePayer(Activity activity) {
    }

    public void pay(String orderId, int amount, String subject, GamePayCallback callback) {
        if (paid) {
            callback.onPaySuccess();
        } else {
            callback.onPayFail("unpaid");
        }
    }
}
