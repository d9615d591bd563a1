/*
 * When the channel SDK signals that an account switch has finished, starts a new channel login on
 * the stored activity and hands its result to SwitchAccountLoginCallback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import com.chsdk.api.CHSdk;
import com.chsdk.api.SwitchAccountCallBack;

class ChSwitchAccountHandler implements SwitchAccountCallBack {

    final ChSdkAdapter adapter;
    final Activity activity;

    ChSwitchAccountHandler(ChSdkAdapter chsdkadapter, Activity activity1) {
        adapter = chsdkadapter;
        activity = activity1;
    }

    @Override
    public void finish() {
        CHSdk.login(activity, new SwitchAccountLoginCallback(this), false);
    }
}
