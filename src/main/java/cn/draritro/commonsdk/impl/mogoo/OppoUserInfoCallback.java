/*
 * Last step of the login chain: parses the user info reply, stores token, ssoid, channel and game
 * id as session data, then logs in with the ssoid and user name; a failure reports -1 instead.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.nearme.game.sdk.callback.ApiCallback;

import org.json.JSONObject;

class OppoUserInfoCallback implements ApiCallback {
    final OppoTokenCallback adapter;
    OppoUserInfoCallback(OppoTokenCallback adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onSuccess(String resultMsg) {
        DebugLog.logDebug("doGetUserInfo.onSuccess.resultMsg = " + resultMsg);
        final JSONObject object = new JSONObject();
        try {
            JSONObject json = new JSONObject(resultMsg);
            // A missing userName makes getString throw, so nothing after it runs and this method
            // sends no result.
            String nickName = json.getString("userName");
            // Three adapter hops reach the object holding token, ssoid, activity and callBack,
            // which are set before this callback runs.
            object.put("token",adapter.adapter.adapter.token);
            object.put("ssoid",adapter.adapter.adapter.ssoid);
            object.put("channel","oppo");
            object.put("game_id", PhoneInfoUtil.getGameId(adapter.adapter.adapter.activity));
            CommonBackLoginInfo.getInstance().hasCheck = true;
            CommonBackLoginInfo.getInstance().setSessionData(object);
            LoginManager.loginWithAccountAndGame(adapter.adapter.adapter.activity, adapter.adapter.adapter.ssoid, nickName,"oppo", adapter.adapter.adapter.callBack);
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(String resultMsg, int resultCode) {
        DebugLog.logDebug("doGetUserInfo.onFailure");
        LoginManager.notifyLoginResult(adapter.adapter.adapter.activity, adapter.adapter.adapter.callBack, -1);
    }
}
