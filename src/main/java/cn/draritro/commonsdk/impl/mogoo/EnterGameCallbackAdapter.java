/*
 * Receives enter-game results from the chsdk API and takes no action on either success or failure.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.chsdk.api.EnterGameCallBack;

class EnterGameCallbackAdapter implements EnterGameCallBack {
    final EnterGameRunnable runner;

    EnterGameCallbackAdapter(EnterGameRunnable entergamerunnable) {
        runner = entergamerunnable;
    }

    @Override
    public void failed(String message) {
    }

    @Override
    public void success() {
    }
}
