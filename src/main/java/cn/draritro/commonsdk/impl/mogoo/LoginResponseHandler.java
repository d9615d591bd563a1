/*
 * Handles the Baidu login result. Code -20 (cancel) calls notifyResult(2), and any unlisted code
 * calls notifyResult(-1). Code 0 stores the uid and saves session data for the server check. It
 * then logs in to the common account layer under channel duoku and finally asks the handler to
 * show the float view.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler implements IResponse<Void> {
    final BaiduSdk outer;

    LoginResponseHandler(BaiduSdk outer) {
        this.outer = outer;
    }

    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        switch (resultCode) {
            case -20:
                DebugLog.logDebug("取消登录");
                this.outer.notifyResult(2);
                return;
            case 0:
                DebugLog.logDebug("登录成功");
                BaiduSdk.loginUid = BDGameSDK.getLoginUid();
                JSONObject jSONObject = new JSONObject();
                try {
                    // Only the first entry of the app id array is sent.
                    jSONObject.put("AppID", Integer.valueOf(BaiduSdk.getAppIds(this.outer)[0]));
                    jSONObject.put("AccessToken", BDGameSDK.getLoginAccessToken());
                    jSONObject.put("channel", "duoku");
                    jSONObject.put("game_id", PhoneInfoUtil.getGameId(BaiduSdk.getActivity()));
                    CommonBackLoginInfo.getInstance().setSessionData(jSONObject);
                    // hasCheck is set only after every field has been stored. If a put throws, the
                    // flag is left unchanged, but the login below still runs.
                    CommonBackLoginInfo.getInstance().hasCheck = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The same login uid is passed as both identifier arguments. The game callback
                // receives the outcome of this login.
                LoginManager.loginWithAccountAndGame(
                        BaiduSdk.getActivity(),
                        BaiduSdk.getLoginUid(),
                        BaiduSdk.getLoginUid(),
                        "duoku",
                        BaiduSdk.getCallBack(this.outer));

                // Message 1234 makes BaiduMessageHandler show the float view on the handler's
                // thread.
                Message message = new Message();
                message.what = 1234;
                BaiduSdk.getHandler(this.outer).sendMessage(message);
                return;
            default:
                DebugLog.logDebug("登录失败");
                this.outer.notifyResult(-1);
                return;
        }
    }
}
