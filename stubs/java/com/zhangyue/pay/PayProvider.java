/* Stand-in for the Zhangyue pay SDK (outside code that can't be had here): unpaid unless a test set
   standin.ChannelBilling paid, and only a failure is told. */
package com.zhangyue.pay;

import android.app.Activity;

import standin.ChannelBilling;

public class PayProvider {

    public static void pay(Activity activity, String appId, String orderId, int fen, String productName, PayListener listener) {
        if (!ChannelBilling.isPaid()) {
            listener.onPayError(1, "unpaid");
        }
    }
}
