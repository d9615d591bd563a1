/*
 * Turns GameCenterSDK init outcomes into charge-result notifications on the adapter's callback:
 * success sends 0, failure sends -2 and drops the failure message and code.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.nearme.game.sdk.callback.ApiCallback;

class OppoInitCallback implements ApiCallback {
    final OppoCommonSdk adapter;

    OppoInitCallback(OppoCommonSdk adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String resultMsg) {
        LoginManager.notifyChargeResult(adapter.callBack, 0);
    }

    @Override
    public void onFailure(String resultMsg, int resultCode) {
        LoginManager.notifyChargeResult(adapter.callBack, -2);
    }
}
