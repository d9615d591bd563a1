/* Stand-in for the Paojiao channel SDK's result listener, which can't be had here: each result does nothing
   until a subclass handles it. */
package com.paojiao.sdk;

import android.content.Context;
import android.os.Bundle;

public class CallbackListener {
    public CallbackListener(Context context) {
    }

    public void onError(Throwable throwable) {
    }

    public void onLoginError(PJError error) {
    }

    public void onLoginSuccess(Bundle bundle) {
    }

    public void onPaymentCancel(Bundle bundle) {
    }

    public void onPaymentSuccess(String result) {
    }
}
