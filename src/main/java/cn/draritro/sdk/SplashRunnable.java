/*
 * Ends a splash animation by first notifying the AnimationCallBack, then stopping the
 * AnimationDrawable.
 */
package cn.draritro.sdk;

import android.graphics.drawable.AnimationDrawable;

import cn.draritro.sdk.api.AnimationCallBack;

class SplashRunnable implements Runnable {
    final SdkCore sdk;
    final AnimationCallBack callback;
    final AnimationDrawable drawable;

    SplashRunnable(SdkCore sdk, AnimationCallBack callback, AnimationDrawable drawable) {
        this.sdk = sdk;
        this.callback = callback;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // The callback fires before drawable.stop(), while the animation may still be running.
        callback.onFinish();
        drawable.stop();
    }
}
