/* Stand-in for the Toutiao (JRTT) game SDK's entry class, which can't be had here. Only the calls ToutiaoSdk makes.
   Login signs in a user made from the app id given to init; logout reports done; pay answers unpaid (-1) unless a
   test calls setPaid(true). */
package com.ss.android.game.sdk;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.login.sdk.LogoutCallback;
import com.ss.android.login.sdk.StatusCallback;
import com.ss.android.sdk.pay.PayRequestData;
import com.ss.android.sdk.pay.SSPayCallback;

public class SsGameApi {

    private static boolean paid;
    private static String appId;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, String id, String publicKey, String privateKey) {
        appId = id;
    }

    public static void tryLogin(Activity activity, int mode, StatusCallback callback) {
        long userId = Math.abs((long) ("tt" + appId).hashCode());
        callback.onSuccess("token-" + userId, userId);
    }

    public static void tryLogout(LogoutCallback callback, boolean bound) {
        callback.onSuccess(bound);
    }

    public static void tryPay(Activity activity, PayRequestData data, SSPayCallback callback) {
        callback.onPayResult(paid ? 0 : -1, paid ? "paid" : "unpaid");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
