/* Stand-in for Tencent MTA statistics (com.tencent.stat), which cannot be had here: only what YsdkChannel calls. */
package com.tencent.stat;

import android.content.Context;

public class StatService {
    public static void startStatService(Context context, String appKey, String version) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void trackCustomBeginEvent(Context context, String event, String... args) {
    }

    public static void trackCustomEndEvent(Context context, String event, String... args) {
    }
}
