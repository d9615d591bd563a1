/*
 * Receives the Mzw login result and reposts it to the stored activity's UI thread as a
 * LoginResultRunnable, which does the branching.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;

import com.muzhiwan.sdk.core.callback.MzwLoignCallback;

class MuzhiwanLoginCallback extends MzwLoignCallback {
    final MuzhiwanCommonSdk adapter;
    final CommonSdkLoginInfo loginInfo;

    MuzhiwanLoginCallback(MuzhiwanCommonSdk adapter, CommonSdkLoginInfo loginInfo) {
        this.adapter = adapter;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onResult(final int code, final String token) {
        DebugLog.logDebug("登录结果:"+code);
        // With no stored activity the result is dropped; login stores its activity argument before
        // calling the SDK.
        if (adapter.activity != null) {
            adapter.activity.runOnUiThread(new LoginResultRunnable(this, code, token));
        }
    }
}
