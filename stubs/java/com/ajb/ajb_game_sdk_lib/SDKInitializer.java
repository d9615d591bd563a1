/* Stand-in for the AJB (安聚宝) game SDK's initializer (com.ajb.ajb_game_sdk_lib), which can't be had here: nothing to set up. */
package com.ajb.ajb_game_sdk_lib;

import android.content.Context;

public class SDKInitializer {

    public static void createInstance(Context context) {
    }
}
