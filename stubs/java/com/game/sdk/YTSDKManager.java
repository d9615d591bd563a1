/* Stand-in for the com.game.sdk manager of the Yuewan channel (outside code that can't be had here); it behaves as
   TTWSDKManager and takes the screen orientation. */
package com.game.sdk;

import android.content.Context;

public class YTSDKManager extends TTWSDKManager {

    YTSDKManager(Context context) {
        super(context);
    }

    public static YTSDKManager getInstance(Context context) {
        return new YTSDKManager(context);
    }

    public void setIsPortrait(int orientation) {
    }
}
