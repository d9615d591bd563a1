/* Stand-in for the Toutiao (JRTT) pay SDK's request, which can't be had here. */
package com.ss.android.sdk.pay;

public class PayRequestData {
    public PayRequestData(String orderId, String productName, int amount) {
    }
}
