/* Stand-in for the LieBao channel SDK's pay plugin (outside code that can't be had here): a payment is answered
   unpaid, unless a test has called setPaid(true). */
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.Response;

public class LBPay {
    private static final LBPay INSTANCE = new LBPay();
    private static boolean paid;

    public static LBPay getInstance() {
        return INSTANCE;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void pay(PayParams params) {
        LBSDK.getInstance().getListener().onPayResult(new Response(paid ? 1 : 0));
    }
}
