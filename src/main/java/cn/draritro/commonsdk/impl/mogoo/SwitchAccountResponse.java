/*
 * Handles the result of an account switch. Every code triggers ReloginOnFinish. Code 0 also
 * records the new uid, fills the shared CommonBackLoginInfo singleton with session JSON, starts
 * the common login flow and posts message 1234 to the outer handler. The state it changes is the
 * static BaiduSdk.loginUid and that singleton.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

class SwitchAccountResponse implements IResponse<Void> {
    final Activity activity;
    final BaiduSdk outer;

    SwitchAccountResponse(BaiduSdk outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        Log.i("123", "BDGameSDK.切换.onResponse");
        switch (resultCode) {
            // For -21, loginUid is cleared only after the callback with code 1 returns.
            case -21:
                BaiduSdk.getCallBack(this.outer).ReloginOnFinish("切换账号成功", 1);
                BaiduSdk.loginUid = null;
                return;
            // -20 has no break. It clears loginUid and falls into default, which notifies with
            // code 1. Any other unlisted code notifies without touching loginUid.
            case -20:
                BaiduSdk.loginUid = null;
            default:
                BaiduSdk.getCallBack(this.outer).ReloginOnFinish("切换账号成功", 1);
                return;
            case 0:
                BaiduSdk.loginUid = BDGameSDK.getLoginUid();
                BaiduSdk.getCallBack(this.outer).ReloginOnFinish("切换账号成功", 4);
                // userId and userName both take the new uid, read back through getLoginUid.
                CommonBackLoginInfo.getInstance().userId = BaiduSdk.getLoginUid();
                CommonBackLoginInfo.getInstance().statusCode = 0;
                CommonBackLoginInfo.getInstance().isChangeUser = true;
                CommonBackLoginInfo.getInstance().userName = BaiduSdk.getLoginUid();
                CommonBackLoginInfo.getInstance().timestamp = System.currentTimeMillis() + "";
                JSONObject json = new JSONObject();
                // If a put throws JSONException, the session data and hasCheck stay unset, but
                // startLogin below still runs.
                try {
                    // AppID is the first entry of getAppIds parsed as an int. A non-numeric entry
                    // throws NumberFormatException, which the catch below does not handle.
                    json.put("AppID", Integer.valueOf(BaiduSdk.getAppIds(this.outer)[0]));
                    json.put("AccessToken", BDGameSDK.getLoginAccessToken());
                    json.put("channel", "duoku");
                    json.put("game_id", PhoneInfoUtil.getGameId(BaiduSdk.getActivity()));
                    CommonBackLoginInfo.getInstance().setSessionData(json);
                    CommonBackLoginInfo.getInstance().hasCheck = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LoginManager.startLogin(
                        this.activity, CommonBackLoginInfo
                                .getInstance(), "duoku", BaiduSdk.getCallBack(this.outer));

                // Message 1234 is posted only after startLogin returns.
                Message message = new Message();
                message.what = 1234;
                BaiduSdk.getHandler(this.outer).sendMessage(message);
                return;
        }
    }
}
