/* Stand-in for the Paojiao channel SDK's logger, which can't be had here. */
package com.paojiao.sdk.utils;

import android.util.Log;

public class Prints {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
