/* Stand-in for the Tianwan (tmgame) channel SDK's logger, which can't be had here. */
package com.tmgame.utils;

import android.util.Log;

public class TMLogger {
    public static void d(Class<?> owner, String msg) {
        Log.d(owner.getSimpleName(), msg);
    }
}
