/*
 * Turns the message codes posted by the login and pay listeners into results on the SDK's
 * CommonSdkCallBack, on the thread whose Looper the handler is bound to. 10000 completes a
 * successful login, 20000 fails it, 30000 and 40000 report logout results, and 60000 to 90000
 * report charge results.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SdkMessageHandler extends Handler {
    final XiaomiSdk sdk;

    SdkMessageHandler(XiaomiSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10000:
                // LoginListener4 sets the account just before posting 10000; if it is still null
                // here, the login is reported as failed instead.
                if (XiaomiSdk.account != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("appid", sdk.appInfo.getAppId());
                        jsonObject.put("session",
                                XiaomiSdk.account.getSessionId());
                        jsonObject.put("uid", XiaomiSdk.account.getUid());
                        jsonObject.put("channel", "mi");
                        jsonObject.put("game_id",
                                PhoneInfoUtil.getGameId(sdk.activity));

                        // The session JSON holds the app id, session id, uid, channel "mi" and
                        // game id; it is stored and flagged as checked before
                        // LoginManager.loginWithAccountAndGame is invoked.
                        CommonBackLoginInfo.getInstance().setSessionData(
                                jsonObject);
                        CommonBackLoginInfo.getInstance().hasCheck = true;

                        LoginManager.loginWithAccountAndGame(sdk.activity,
                                XiaomiSdk.account.getUid() + "",
                                XiaomiSdk.account.getNikename(), "mi",
                                sdk.callBack);
                    } catch (JSONException e) {
                        // A JSON failure only prints the trace, so neither the login call nor a
                        // failure callback is made.
                        e.printStackTrace();
                    }
                } else {
                    sdk.notifyLoginFailed();
                }
                break;
            case 20000:
                sdk.notifyLoginFailed();
                break;
            case 30000:
                sdk.callBack.logoutOnFinish("注销成功", 0);
                break;
            case 40000:
                sdk.callBack.logoutOnFinish("注销失败", -1);
                break;
            // 60000 and 90000 both report 0, while 70000 and 80000 both report -2.
            case 60000:
                LoginManager.notifyChargeResult(sdk.callBack,
                        0);
                break;
            case 70000:
                LoginManager.notifyChargeResult(sdk.callBack,
                        -2);
                break;
            case 80000:
                LoginManager.notifyChargeResult(sdk.callBack,
                        -2);
                break;
            case 90000:
                LoginManager.notifyChargeResult(sdk.callBack,
                        0);
                break;
        }
    }
}
