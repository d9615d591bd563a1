/*
 * Handles a Mzw login result on the UI thread, where MuzhiwanLoginCallback posts it. Code 1 stores
 * session data and starts the shared account login, code 6 restarts login, and code 4 and every
 * other code report a result through the adapter's notifyResult.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultRunnable implements Runnable {
    final int code;
    final String message;
    final MuzhiwanLoginCallback loginCallback;

    LoginResultRunnable(MuzhiwanLoginCallback loginCallback, int code, String message) {
        this.loginCallback = loginCallback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (code == 1) {
            DebugLog.logDebug("登录成功");
            JSONObject object = new JSONObject();
            try {
                // The string the SDK passed as its token arrives as message and becomes the
                // session token.
                object.put("token", message);
                object.put("appkey", PhoneInfoUtil.getMzwAppKey(loginCallback.adapter.activity));
                object.put("channel", "muzhiwan");
                object.put("game_id", PhoneInfoUtil.getGameId(loginCallback.adapter.activity));
                CommonBackLoginInfo.getInstance().setSessionData(object);
                CommonBackLoginInfo.getInstance().hasCheck = true;
                // Session data and hasCheck are set before this call; if any put throws, the catch
                // only prints the trace and no login result is reported.
                LoginManager.loginWithAccountAndGame(loginCallback.adapter.activity, "", "","muzhiwan", loginCallback.adapter.callBack);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } else if (code == 6) {
            DebugLog.logDebug("切换账号");
            // Login restarts with the original login info, which also records a new login time.
            loginCallback.adapter.login(loginCallback.adapter.activity, loginCallback.loginInfo);
        } else if (code == 4) {
            DebugLog.logDebug("取消登录");
            // Cancel is reported as 2, distinct from the -1 used for every other unmatched code.
            loginCallback.adapter.notifyResult(2);
        } else {
            DebugLog.logDebug("登录失败");
            loginCallback.adapter.notifyResult(-1);
        }
    }
}
