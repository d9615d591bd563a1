/*
 * Receives Toutiao login outcomes for a ToutiaoSdk. An exception reports -1. Success stores the id
 * as both ToutiaoSdk.userId and the owner's session id, builds session JSON for
 * CommonBackLoginInfo and continues through LoginManager on channel "jrtt".
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ss.android.login.sdk.StatusCallback;

import org.json.JSONException;
import org.json.JSONObject;

class LoginStatusCallback implements StatusCallback {
  final ToutiaoSdk owner;

  LoginStatusCallback(ToutiaoSdk owner) {
    this.owner = owner;
  }

  public void onException(Exception ex) {
    LoginManager.notifyLoginResult(ToutiaoSdk.currentActivity,
        owner.callBack, -1);
  }

  public void onSuccess(String token, long userId) {
    // Concatenating with "" turns the long into text, so 12345 becomes "12345".
    ToutiaoSdk.userId = (userId + "");
    owner.sessionId = (userId + "");
    JSONObject sessionData = new JSONObject();
    try {
      sessionData.put("client_key", owner.appId);
      sessionData.put("uid", ToutiaoSdk.userId);
      sessionData.put("access_token", token);
      sessionData.put("channel", "jrtt");
      sessionData.put("game_id",
          PhoneInfoUtil.getGameId(ToutiaoSdk.currentActivity));
      CommonBackLoginInfo.getInstance().setSessionData(sessionData);
      CommonBackLoginInfo.getInstance().hasCheck = true;
      LoginManager.loginWithAccountAndGame(ToutiaoSdk.currentActivity,
          ToutiaoSdk.userId, owner.sessionId, "jrtt", owner.callBack);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
