/* Stand-in for the UUCun pay library's connection (outside code that can't be had here). A payment starts, is
   refused as unpaid (onOrderError), or goes through once a test has called setPaid(true), and ends. */
package com.blocks.thirdpay;

import android.content.Context;

public class AppConnect {
    private static final AppConnect INSTANCE = new AppConnect();
    private static boolean paid;

    public static AppConnect getInstance(Context context) {
        return INSTANCE;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void sendActivation(String appKey) {
    }

    public void pay(String orderId, String appKey, String payKey, String amount, String notifyUrl, String extra,
            int rate, String productName, String gameName, int count, String payType, String payTime, String reserved,
            FeeCallBack callBack, String passId, String userId) {
        callBack.onStart();
        if (paid) {
            callBack.onOrderSuccess();
        } else {
            callBack.onOrderError(-1, "unpaid");
        }
        callBack.onEnd();
    }
}
