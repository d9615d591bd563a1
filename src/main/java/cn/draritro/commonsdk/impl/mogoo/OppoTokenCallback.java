package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;

import org.json.JSONObject;

class OppoTokenCallback implements ApiCallback {
    final OppoLoginCallback adapter;

    OppoTokenCallback(OppoLoginCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String resultMsg) {
        try {
            JSONObject json = new JSONObject(resultMsg);
            adapter.adapter.token = json.getString("token");
            adapter.adapter.ssoid = json.getString("ssoid");
            GameCenterSDK.getInstance().doGetUserInfo(adapter.adapter.token, adapter.adapter.ssoid, new OppoUserInfoCallback(this));
        } catch (Exception e) {
            DebugLog.logDebug("doGetTokenAndSsoid.onSuccess " + e);
        }
    }

    @Override
    public void onFailure(String resultMsg, int resultCode) {
        DebugLog.logDebug("doGetTokenAndSsoid.onFailure");
        LoginManager.notifyLoginResult(adapter.adapter.activity, adapter.adapter.callBack, -1);
    }
}
