/* Stand-in for the DataEye statistics agent (outside code that can't be had here): it counts nothing. */
package com.dataeye;

import android.app.Activity;

public class DCAgent {

    public static void setDebugMode(boolean debug) {
    }

    public static void setReportMode(int mode) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onKillProcessOrExit() {
    }
}
