/* Stand-in for the BenShouJi (fulibao) channel SDK's entry class, which can't be had here. Only the calls
   BsjSdkAdapter makes. Login signs in a user made from the app id given to init; pay answers unpaid unless a test
   calls setPaid(true). */
package com.benshouji.fulibaoandroidsdk;

import android.app.Activity;

public class FulibaoSdk {

    private static boolean paid;
    private static String appId;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, String id, String key) {
        appId = id;
    }

    public static void login(Activity activity, ILoginResult result) {
        result.onLoginResult("bsj" + appId, "session-bsj" + appId, 0, "ok");
    }

    public static void pay(Activity activity, String orderId, int amount, String productName, IPayResult result) {
        result.onPayResult(paid ? 0 : 1, paid ? "paid" : "unpaid");
    }
}
