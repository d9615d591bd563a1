/*
 * Relays Shunwang SDK payment results to LoginManager.notifyChargeResult using the adapter's
 * callback, mapping success to 0 and any failure to -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.shunwang.sdk.game.listener.OnPayResponseListener;

class ShunwangPayListener implements OnPayResponseListener {
    final ShunwangSdkAdapter adapter;

    ShunwangPayListener(ShunwangSdkAdapter shunwangSdkAdapter) {
        this.adapter = shunwangSdkAdapter;
    }

    @Override
    public void onPayFailed(int errorCode) {
        DebugLog.logDebug("支付失败 errorCode = " + errorCode);
        // The error code reaches only the debug log, so every failure is reported as the same -2.
        LoginManager.notifyChargeResult(this.adapter.callback, -2);
    }

    @Override
    public void onPaySucceed() {
        LoginManager.notifyChargeResult(this.adapter.callback, 0);
    }
}
