/* Stand-in for the Paojiao channel SDK's entry class, which can't be had here. Only the calls PaojiaoSdkAdapter
   and its helpers make. Login signs in a user made from the app id given to init; pay answers unpaid (cancelled)
   unless a test calls setPaid(true). */
package com.paojiao.sdk;

import android.app.Activity;
import android.os.Bundle;

public class PJApi {

    private static boolean paid;
    private static String appId;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, String id, String key) {
        appId = id;
    }

    public static void login(Activity activity, CallbackListener listener) {
        Bundle user = new Bundle();
        user.putString("com.paojiao.sdk.UID", "pj" + appId);
        user.putString("com.paojiao.sdk.TOKEN", "token-pj" + appId);
        user.putString("com.paojiao.sdk.userName", "pj" + appId);
        user.putString("com.paojiao.sdk.niceName", "nick-pj" + appId);
        listener.onLoginSuccess(user);
    }

    public static void pay(Activity activity, String subject, float price, String ext, CallbackListener listener) {
        if (paid) {
            listener.onPaymentSuccess(ext);
        } else {
            listener.onPaymentCancel(new Bundle());
        }
    }

    public static void showFloat(Activity activity) {
    }

    public static void showSimpleDialog(Activity activity) {
    }
}
