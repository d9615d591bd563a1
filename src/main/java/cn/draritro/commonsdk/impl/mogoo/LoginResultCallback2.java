/*
 * Handles a login result from the com.jiubang.game2324 SDK for a GameLoginManager. Result code 1
 * stores the uid as the static login token and builds a JSON session record from the phone's ids
 * and the returned sid. It saves that record in CommonBackLoginInfo, then logs into the account
 * through LoginManager on channel "3g". Any other code reports a cancel.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.jiubang.game2324.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultCallback2 implements LoginCallBack {
    final GameLoginManager manager;
    final Activity activity;

    LoginResultCallback2(GameLoginManager gameLoginManager,
                         Activity activity) {
        super();
        this.manager = gameLoginManager;
        this.activity = activity;
    }

    @Override
    public void callback(int resultCode, String uid, String sid) {
        if (resultCode == 1) {
            GameLoginManager.loginToken = uid;

            JSONObject jiubangLoginJson = new JSONObject();
            try {
                jiubangLoginJson.put("cpid",
                        PhoneInfoUtil.getCPID(this.activity));
                jiubangLoginJson.put("gameid",
                        PhoneInfoUtil.getAppId(this.activity));
                jiubangLoginJson.put("sid", sid);
                jiubangLoginJson.put("token", uid);
                jiubangLoginJson.put("channel", "3g");

                // game_id is read through manager.activity, while the other ids use this
                // callback's own activity.
                jiubangLoginJson.put("game_id",
                        PhoneInfoUtil.getGameId(manager.activity));

                CommonBackLoginInfo.getInstance().setSessionData(
                        jiubangLoginJson);
                CommonBackLoginInfo.getInstance().hasCheck = true;
                LoginManager.loginWithAccountAndGame(activity, uid, "", "3g",
                        manager.callBack);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            manager.notifyCancel();
        }
    }
}
