/* Stand-in for the CC pay channel SDK (com.lion.ccpay.sdk), which cannot be had here: only what CcPayAdapter calls. */
package com.lion.ccpay.sdk;

import android.app.Application;

public class CCPaySdkApplicationUtils {
    private static CCPaySdkApplicationUtils instance;

    public static CCPaySdkApplicationUtils getInstance(Application application) {
        if (instance == null) {
            instance = new CCPaySdkApplicationUtils();
        }
        return instance;
    }
}
