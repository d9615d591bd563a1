/*
 * Handles the result of the Downjoy login dialog. On code 2000 it records the user's umid, stores
 * a session JSON object in CommonBackLoginInfo and marks it checked, and then continues the login
 * through LoginManager. On codes 2001 and 2002 it reports login status -1 instead. The session
 * data is stored before loginWithAccountAndGame is called.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.downjoy.CallbackListener;
import com.downjoy.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

class DownjoyLoginListener implements CallbackListener<LoginInfo> {
    final DownjoySdk sdk;

    DownjoyLoginListener(DownjoySdk downjoysdk1) {
        sdk = downjoysdk1;
    }

    public void onLogin(int resultCode, LoginInfo loginInfo) {
        if (resultCode == 2000 && loginInfo != null) {
            String userId = loginInfo.getUmid();
            String userName = loginInfo.getUserName();
            String sessionId = loginInfo.getToken();
            // Kept in a static field so that it outlives this listener; the JSON built below reads
            // it back from DownjoySdk.
            DownjoySdk.loginUmid = userId;
            JSONObject object = new JSONObject();
            try {
                object.put("appid", sdk.danleKeys[0] + "");
                object.put("token", sessionId);
                object.put("umid", DownjoySdk.loginUmid);
                object.put("channel", "dangle");
                object.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));
                CommonBackLoginInfo.getInstance().setSessionData(object);
                CommonBackLoginInfo.getInstance().hasCheck = true;
                // This runs only if every put succeeded. A JSONException skips the whole hand-off,
                // and no login result is reported.
                LoginManager.loginWithAccountAndGame(sdk.activity, userId, userName, "dangle", sdk.callback);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (resultCode == 2001 && loginInfo != null) {
            LoginManager.notifyLoginResult(sdk.activity, sdk.callback, -1);
        } else if (resultCode == 2002 && loginInfo != null) {
            LoginManager.notifyLoginResult(sdk.activity, sdk.callback, -1);
        }
    }

    @Override
    public void callback(int status, Object data) {
        // If the SDK passes data that is not a LoginInfo, this cast throws ClassCastException.
        onLogin(status, (LoginInfo) data);
    }
}
