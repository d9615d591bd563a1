/*
 * Connects chsdk login callbacks to LoginManager, using the activity and callback that
 * ChSdkAdapter exposes for the held adapter. Exit and failure both report login status -1. On
 * success it stores the user id statically on ChSdkAdapter and builds session JSON in
 * CommonBackLoginInfo along with the channel token. It then continues the login through
 * LoginManager.loginWithAccountAndGame.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.chsdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallbackAdapter implements LoginCallBack {
    final ChSdkAdapter adapter;

    LoginCallbackAdapter(ChSdkAdapter chsdkadapter) {
        adapter = chsdkadapter;
    }

    @Override
    public void exit() {
        LoginManager.notifyLoginResult(ChSdkAdapter.getActivity(adapter), ChSdkAdapter.getCallBack(adapter), -1);
    }

    @Override
    public void failed(String message) {
        LoginManager.notifyLoginResult(ChSdkAdapter.getActivity(adapter), ChSdkAdapter.getCallBack(adapter), -1);
    }

    @Override
    public void success(String account, String userId, String channelToken) {
        // Appending to an empty builder turns the id into a String; a null userId becomes the text
        // "null" rather than null.
        ChSdkAdapter.userId = (new StringBuilder()).append(userId).append("").toString();
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("userid", ChSdkAdapter.getUserId());
            jsonobject.put("token", channelToken);
            // The current time in milliseconds is stored as a decimal string, not as a number.
            jsonobject.put("times", (new StringBuilder()).append(System.currentTimeMillis()).append("").toString());
            jsonobject.put("platform_api_version", 2);
            jsonobject.put("channel", "ch");
            jsonobject.put("game_id", PhoneInfoUtil.getGameId(ChSdkAdapter.getActivity(adapter)));
            CommonBackLoginInfo.getInstance().setSessionData(jsonobject);
            CommonBackLoginInfo.getInstance().hasCheck = true;
            CommonBackLoginInfo.getInstance().channelToken = channelToken;
            // The stored user id is passed as both the account and the name arguments.
            LoginManager.loginWithAccountAndGame(ChSdkAdapter.getActivity(adapter), ChSdkAdapter.getUserId(), ChSdkAdapter.getUserId(), "ch", ChSdkAdapter.getCallBack(adapter));
        } catch (JSONException jsonexception) {
            // A JSONException stops before loginWithAccountAndGame, so no login result reaches the
            // callback.
            jsonexception.printStackTrace();
        }
    }
}
