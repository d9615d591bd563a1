/*
 * Handles an account switch by ignoring the result code and message and running the owner's login
 * again with the stored activity and login info.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.bykernel.sdk.KNCallbackListener;

class KenoSwitchAccountCallback implements KNCallbackListener {
    final KenoCommonSdk owner;
    final Activity activity;
    final CommonSdkLoginInfo loginInfo;

    KenoSwitchAccountCallback(KenoCommonSdk owner, Activity activity, CommonSdkLoginInfo loginInfo) {
        this.owner = owner;
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    /**
     * Every callback re-runs login, whatever code and msg hold.
     */
    public void callback(int code, String msg) {
        this.owner.login(this.activity, this.loginInfo);
    }
}
