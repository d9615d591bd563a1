/* Stand-in for the Sogou game-centre SDK's exit listener, which can't be had here. */
package com.sogou.gamecenter.sdk.listener;

import android.content.Context;

public abstract class OnExitListener {
    public OnExitListener(Context context) {
    }

    public abstract void onCompleted();
}
