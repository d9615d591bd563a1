/*
 * Handles the reply to a login request: on success it asks the game center for the token and
 * ssoid, passing itself to the next callback, and on failure it reports result -1 to the adapter's
 * callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;

class OppoLoginCallback implements ApiCallback {
    final OppoCommonSdk adapter;

    OppoLoginCallback(OppoCommonSdk adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String resultMsg) {
        // The token callback reaches the adapter through this object's field.
        GameCenterSDK.getInstance().doGetTokenAndSsoid(new OppoTokenCallback(this));
    }

    @Override
    public void onFailure(String resultMsg, int resultCode) {
        DebugLog.logDebug("doLogin.onFailure");
        LoginManager.notifyLoginResult(adapter.activity, adapter.callBack, -1);
    }
}
