/*
 * On a successful Lenovo auth, packs the token, app id, channel and game id into session JSON on
 * the shared CommonBackLoginInfo singleton, then starts the backend login through LoginManager
 * with two empty strings; a failed auth goes to the owner's onLoginFailed.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lenovo.lsf.gamesdk.IAuthResult;

import org.json.JSONException;
import org.json.JSONObject;

class LenovoLoginCallback implements IAuthResult {
    final Activity activity;
    final LenovoSdk owner;

    LenovoLoginCallback(LenovoSdk sdk, Activity act) {
        owner = sdk;
        activity = act;
    }

    @Override
    public void onFinished(boolean succ, String ssoToken) {
        if (succ) {
            //后台登录
            JSONObject jo = new JSONObject();
            try {
                jo.put("lpsust", ssoToken);
                jo.put("realm", PhoneInfoUtil.getAppidLenovo(activity));
                jo.put("channel", LenovoSdk.channelName);
                jo.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
                // Session data and hasCheck are set before loginWithAccountAndGame is called; if
                // any put throws, nothing after it runs, including the login call.
                CommonBackLoginInfo.getInstance().setSessionData(jo);
                CommonBackLoginInfo.getInstance().hasCheck = true;
                LoginManager.loginWithAccountAndGame(owner.activity, "", "", LenovoSdk.channelName, owner.callBack);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            owner.onLoginFailed();
        }
    }
}
