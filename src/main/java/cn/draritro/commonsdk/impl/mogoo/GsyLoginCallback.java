/*
 * Bridges a login listener to LoginManager: a failure reports result -1, while a success stores
 * the token, channel "gsy" and game id as session data on the shared CommonBackLoginInfo and then
 * continues through loginWithHandler.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.release.sdk.listener.GsyLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

class GsyLoginCallback implements GsyLoginListener {
    /**
     * Supplies the activity, callback and handler read at each login event.
     */
    final SdkCore sdkCore;

    GsyLoginCallback(SdkCore sdkCore) {
        this.sdkCore = sdkCore;
    }

    public void loginFail(String error) {
        LoginManager.notifyLoginResult(this.sdkCore.activity, this.sdkCore.callBack, -1);
    }

    public void loginSuccess(String token) {
        CommonBackLoginInfo commonBackLoginInfo;
        JSONObject sessionDataJson = new JSONObject();
        try {
            sessionDataJson.put("token", token);
            sessionDataJson.put("channel", "gsy");
            sessionDataJson.put("game_id", PhoneInfoUtil.getGameId(this.sdkCore.activity));
            CommonBackLoginInfo.getInstance().setSessionData(sessionDataJson);
            commonBackLoginInfo = CommonBackLoginInfo.getInstance();
            // Reached only if all three puts succeed; after a JSONException, hasCheck stays as it
            // was.
            commonBackLoginInfo.hasCheck = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whether or not the JSON step failed.
        LoginManager.loginWithHandler(this.sdkCore.activity, "", "", "gsy", this.sdkCore.callBack, this.sdkCore.handler);
    }
}
