/* Stand-in for the BaiNa (百纳) channel SDK's entry point, which can't be had here: it signs in a user made from
   the app it runs in and answers an order unpaid, unless a test has called setPaid(true). */
package com.baina.sdk;

import android.app.Activity;

import com.baina.sdk.entity.BNSDKOrderResult;

public class BNSDK {
    private static final BNSDK INSTANCE = new BNSDK();
    private static boolean paid;

    public static BNSDK getInstance() {
        return INSTANCE;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity) {
    }

    public void setOrientation(int orientation) {
    }

    public void login(Activity activity, OnBNSDKListener listener) {
        int uid = Math.abs(activity.getPackageName().hashCode() % 1000000);
        listener.OnLoginFinish(uid, "bn" + uid, "token" + uid);
    }

    public int order(Activity activity, String orderNo, String subject, int amount, String callbackInfo,
            String notifyUrl, OnBNSDKListener listener) {
        listener.OnOrderApply(orderNo);
        listener.OnOrderFinish(paid ? 100 : 199, new BNSDKOrderResult(orderNo, 0, amount, paid ? "paid" : "unpaid"));
        return 0;
    }
}
