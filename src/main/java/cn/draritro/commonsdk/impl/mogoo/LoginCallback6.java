/*
 * Handles the platform login outcome for YlSdkAdapter. Cancel and failure both report -1 through
 * LoginManager. Success records the user name on the adapter, stores session data for later
 * checking, and then logs in to the game account through LoginManager with the adapter's callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ylwl.supersdk.callback.YLLoginCallBack;
import com.ylwl.supersdk.model.params.UserInfo;

import org.json.JSONObject;

class LoginCallback6 implements YLLoginCallBack {
    final Activity activity;
    final YlSdkAdapter owner;

    LoginCallback6(YlSdkAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onLoginCanceled() {
        LoginManager.notifyLoginResult(activity, owner.callBack, -1);
    }

    @Override
    public void onLoginFailed() {
        LoginManager.notifyLoginResult(activity, owner.callBack, -1);
    }

    @Override
    public void onLoginSuccess(UserInfo data) {

        DebugLog.logDebug("onLoginSuccess");
        // Kept on the adapter because pay uses it as the payer name and submitExtendData runs only
        // once it is non-empty.
        owner.username = data.getUserName();
        DebugLog.logDebug("username = " + data.getUserName());
        JSONObject sessionData = new JSONObject();

        try {
            sessionData.put("pid", PhoneInfoUtil.getYouLongPId(activity));
            sessionData.put("token", data.getToken());
            sessionData.put("channel", "yl");
            // Uses the static activity set by init or pay rather than the activity passed to this
            // callback.
            sessionData.put("game_id", PhoneInfoUtil.getGameId(YlSdkAdapter.currentActivity));
            CommonBackLoginInfo.getInstance().hasCheck = true;
            CommonBackLoginInfo.getInstance().setSessionData(
                    sessionData);
        } catch (Exception e) {
        }
        // Runs even if building the session JSON threw, because the catch above is empty; the same
        // user name fills both name arguments.
        LoginManager.loginWithAccountAndGame(YlSdkAdapter.currentActivity,
                owner.username, owner.username,
                "yl", owner.callBack);
    }
}
