/* Stand-in for the Gfan (JiFeng) channel SDK's payment listener type, which can't be had here. */
package com.mappn.sdk.gfanpay;

public class GfanPay {
    public interface Listener {
        void onComplete(GfanPayResult result);
    }
}
