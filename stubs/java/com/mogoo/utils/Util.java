/* Stand-in for the Mogoo channel SDK, which cannot be had here: only what MogooSdkImpl calls. */
package com.mogoo.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class Util {
    /** What the SDK saved at sign-in (mg_prefix_mid, mg_prefix_username, mg_prefix_gameid). */
    public static String getValueFromSharedPreferencesSave(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
