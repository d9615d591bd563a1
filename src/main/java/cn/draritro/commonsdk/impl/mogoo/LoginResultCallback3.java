/*
 * Handles the login result for SamsungSdk. On state 0 it stores userId in the static
 * SamsungSdk.loginUserId and builds a session JSON of uid, time, sign, channel and game id. It
 * saves that JSON in the CommonBackLoginInfo singleton, flags it as checked, and then logs in
 * through LoginManager. Any other state reports -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultCallback3 implements LoginCallBack {
    final SamsungSdk owner;

    LoginResultCallback3(SamsungSdk newOwner) {
        owner = newOwner;
    }

    @Override
    public void callback(int state, String userId, String timeStamp, String callbackSign, String data) {
        DebugLog.logDebug("callback" + state);
        if (state == 0) {
            SamsungSdk.loginUserId = userId;
            JSONObject sessionObj = new JSONObject();
            try {
                sessionObj.put("uid", userId);
                sessionObj.put("time", timeStamp);
                sessionObj.put("sign", callbackSign);
                sessionObj.put("channel", "samsung");
                sessionObj.put("game_id", PhoneInfoUtil.getGameId(SamsungSdk.access$3200(owner)));
                // The session data and hasCheck flag are set before loginWithAccountAndGame is
                // called.
                CommonBackLoginInfo.getInstance().setSessionData(sessionObj);
                CommonBackLoginInfo.getInstance().hasCheck = true;
                // An empty string is passed as the second identifier, and the channel tag is
                // "samsung".
                LoginManager.loginWithAccountAndGame(SamsungSdk.access$3200(owner), userId, "", "samsung", SamsungSdk.access$3000(owner));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LoginManager.notifyLoginResult(SamsungSdk.access$3200(owner), SamsungSdk.access$3000(owner), -1);
        }
    }
}
