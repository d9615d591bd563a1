/* Stand-in for the Unicom (Wo store) payment SDK's entry class, which can't be had here. Only the calls SdkImpl
   makes. A payment answers unpaid (result 3) unless a test calls setPaid(true) (result 1). */
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;

public class Utils {

    private static final Utils INSTANCE = new Utils();
    private static boolean paid;

    public interface UnipayPayResultListener {
        void PayResult(String code, int result, int detail, String message);
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static Utils getInstances() {
        return INSTANCE;
    }

    public void initSDK(Context context, UnipayPayResultListener listener) {
    }

    public void initPayContext(Activity activity, UnipayPayResultListener listener) {
    }

    public void payOnlineWithWostre(Activity activity, String code, String type, String orderId,
                                    UnipayPayResultListener listener) {
        listener.PayResult(code, paid ? 1 : 3, 0, paid ? "paid" : "unpaid");
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }
}
