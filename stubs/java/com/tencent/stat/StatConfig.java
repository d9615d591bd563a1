/* Stand-in for Tencent MTA statistics (com.tencent.stat), which cannot be had here: only what YsdkChannel calls. */
package com.tencent.stat;

import android.content.Context;
import android.provider.Settings;

public class StatConfig {
    public static void setAppKey(Context context, String appKey) {
    }

    public static void setDebugEnable(boolean enable) {
    }

    public static void setAutoExceptionCaught(boolean caught) {
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }

    /** The device id the statistics know this device by. */
    public static String getMid(Context context) {
        return "mid-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
