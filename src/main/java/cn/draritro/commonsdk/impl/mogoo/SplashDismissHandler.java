/*
 * Accepts splash-dismiss notifications from the chsdk API and takes no action, whatever the flag
 * value.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.chsdk.api.SplashDismissListener;

class SplashDismissHandler implements SplashDismissListener {
    final ChSdkAdapter adapter;

    SplashDismissHandler(ChSdkAdapter chsdkadapter) {
        adapter = chsdkadapter;
    }

    @Override
    public void dismiss(boolean flag) {
    }
}
