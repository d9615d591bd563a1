/* Stand-in for the DDLE SDK's entry point (com.content), which can't be had here. */
package com.content;

import android.app.Activity;

public class WinAdsSDK {

    private static DevSDK instance;

    public static void init(Activity activity) {
        instance = new DevSDK(activity.getPackageName());
    }

    public static DevSDK getInstance() {
        return instance;
    }
}
