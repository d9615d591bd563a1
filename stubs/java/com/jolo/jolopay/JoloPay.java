/* Stand-in for the Jolo channel SDK, which cannot be had here: only what JoloSdkAdapter and its listeners call. */
package com.jolo.jolopay;

import android.content.Intent;

public class JoloPay {
    public interface onPayResult {
        void onPay(int code, Intent intent);
    }
}
