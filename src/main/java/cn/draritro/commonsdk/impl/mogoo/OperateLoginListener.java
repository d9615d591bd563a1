/*
 * Handles the result of a login started by OperateSdkImpl.login, reading and writing fields of its
 * owner. On success it stores the uid on the owner and writes a session JSON into the shared
 * CommonBackLoginInfo singleton. It then passes the account to LoginManager with the owner's
 * callback. On failure it only reports -1 through that callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import org.json.JSONException;
import org.json.JSONObject;

class OperateLoginListener implements OperateCenter.OnLoginFinishedListener
{
    final OperateSdkImpl  owner;

    final Activity        activity;

    OperateLoginListener(OperateSdkImpl owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    public void onLoginFinished(boolean loginSuccess, int sqResultCode, User user) {
        String resultCodeMsg = OperateCenter.getResultMsg(sqResultCode);
        DebugLog.logDebug(resultCodeMsg + ": " + user);

        if (loginSuccess) {
            // Set on the owner first so that the JSON and the LoginManager call below use the same
            // uid.
            owner.userId = user.getUid();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", owner.userId);
                jsonObject.put("state", user.getState());
                // The key uses the activity captured at construction, while game_id and the calls
                // below use owner.activity, which later calls on the owner may have replaced.
                jsonObject.put("key", PhoneInfoUtil.getAppId(activity));
                jsonObject.put("channel", "4399");
                jsonObject.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
                CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
                // Set only when every put succeeds. A JSONException skips this flag, but login
                // still continues below.
                CommonBackLoginInfo.getInstance().hasCheck = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LoginManager.loginWithAccountAndGame(owner.activity, owner.userId, user.getNick() + "", "4399", owner.callBack);
        } else {
            LoginManager.notifyLoginResult(owner.activity,owner.callBack,-1);
        }
    }
}
