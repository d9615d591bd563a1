/* Stand-in for the CC pay channel SDK (com.lion.ccpay.sdk), which cannot be had here: only what CcPayAdapter calls. */
package com.lion.ccpay.sdk;

import android.app.Activity;

public class Stats {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
