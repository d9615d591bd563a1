/*
 * Handles the jdsdk login result. On success it records the player id and session token for later
 * pay calls, stores session data for the common layer and hands the account to LoginManager. On
 * failure it reports -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.asyx.jdsdk.LoginResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultCallback implements LoginResultListener {
    final JdSdkPlatform platform;

    LoginResultCallback(JdSdkPlatform platform) {
        this.platform = platform;
    }

    public void loginSuccess(String playerId, String sessionToken) {
        // Stored before anything else, so pay and submitExtendData can use them even if building
        // the JSON below fails.
        JdSdkPlatform.playerId = playerId;
        this.platform.sessionToken = sessionToken;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("3KWAN_Appkey", PhoneInfoUtil.getAppkey(this.platform.activity));
            jSONObject.put("cpId", this.platform.cpId);
            jSONObject.put("PlayerId", JdSdkPlatform.playerId);
            jSONObject.put("gameId", this.platform.appId);
            jSONObject.put("channel", "jdkj");
            jSONObject.put("game_id", PhoneInfoUtil.getGameId(this.platform.activity));
            CommonBackLoginInfo.getInstance().setSessionData(jSONObject);
            // Marked as already checked, unlike the huanliu path in LoginSessionTask, which sets
            // it to false.
            CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed outside the try block, so the login goes ahead even when the session JSON could
        // not be built.
        LoginManager.loginWithAccountAndGame(this.platform.activity, JdSdkPlatform.playerId, this.platform.sessionToken, "jdkj", this.platform.callBack);
    }

    public void loginFail() {
        LoginManager.notifyLoginResult(this.platform.activity, this.platform.callBack, -1);
    }
}
