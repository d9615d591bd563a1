/* Stand-in for the Jolo channel SDK, which cannot be had here: only what JoloSdkAdapter and its listeners call. */
package com.jolo.sdk;

import android.app.Activity;
import android.content.Intent;

import com.jolo.account.Jolo;
import com.jolo.jolopay.JoloPay;

/**
 * The account screen signs in a user made from the game code given at init (result -1, RESULT_OK);
 * pay is cancelled (0, unpaid) unless a test set it paid.
 */
public class JoloSDK {
    private static boolean paid;
    private static String gameCode;
    private static Jolo.onAccountResult accountResult;
    private static JoloPay.onPayResult payResult;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initJoloSDK(Activity activity, String code) {
        gameCode = code;
    }

    public static void initCallBack(Jolo.onAccountResult account, JoloPay.onPayResult pay) {
        accountResult = account;
        payResult = pay;
    }

    public static void logoff(Activity activity) {
        String userId = "jl" + gameCode;
        Intent intent = new Intent();
        intent.putExtra("user_name", "player-" + userId);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_session", "session-" + userId);
        intent.putExtra("game_signature", "sign-" + userId);
        intent.putExtra("signature_string", userId);
        accountResult.onAccount(Activity.RESULT_OK, intent);
    }

    public static void startPay(Activity activity, String order, String sign) {
        if (paid) {
            Intent intent = new Intent();
            intent.putExtra("pay_resp_order", order);
            intent.putExtra("pay_resp_sign", sign);
            payResult.onPay(Activity.RESULT_OK, intent);
        } else {
            payResult.onPay(Activity.RESULT_CANCELED, null);
        }
    }

    public static void releaseJoloSDK() {
    }
}
