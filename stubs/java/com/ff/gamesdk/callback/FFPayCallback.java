/* Stand-in for the FF (xscm) channel SDK's callback FFPayCallback, which can't be had here. */
package com.ff.gamesdk.callback;

import android.app.Activity;
import android.content.Context;

public interface FFPayCallback {
    void onPayFailed(Context context, String orderId, String amount, String message);
    void onPayStart(Activity activity, String orderId);
    void onPaySuccess(Context context, String orderId, String amount, String extra);
}
