/* Stand-in for the Lewan SDK's floating ball (com.lewanduo.sdk.util): there is no ball here. */
package com.lewanduo.sdk.util;

import android.content.Context;

public class RoundView {

    private static final RoundView instance = new RoundView();

    public static RoundView getInstance(Context context) {
        return instance;
    }

    public void showRoundView() {
    }

    public void dismissRoundView() {
    }

    public void removeView() {
    }
}
