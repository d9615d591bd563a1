/* Stand-in for the Keno (enjoyun) channel SDK's entry class, which can't be had here. Only the calls KenoCommonSdk
   and its helpers make. Init and logout report done; login signs in a user made from the app id given to initSDK;
   pay answers unpaid (code 1) unless a test calls setPaid(true). */
package com.bykernel.sdk;

import android.app.Activity;

public class KenoSDKAPI {

    private static final KenoSDKAPI SDK = new KenoSDKAPI();
    private static boolean paid;
    private String appId;
    private String userId;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static KenoSDKAPI DefaultSDK() {
        return SDK;
    }

    public void initSDK(Activity activity, String appId, String channel, KNCallbackListener listener, int orientation) {
        this.appId = appId;
        listener.callback(0, "ok");
    }

    public void login(Activity activity, KNCallbackListener listener) {
        userId = "keno" + appId;
        listener.callback(0, "ok");
    }

    public void loginout(KNCallbackListener listener) {
        userId = null;
        listener.callback(0, "ok");
    }

    public void pay(Activity activity, PaymentInfo info, KNCallbackListener listener) {
        listener.callback(paid ? 0 : 1, paid ? "paid" : "unpaid");
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userId == null ? null : "name-" + userId;
    }
}
