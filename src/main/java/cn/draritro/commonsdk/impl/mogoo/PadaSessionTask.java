/*
 * Runs a Pada login hand-off on its own thread. It builds a session JSON from the adapter's first
 * key, its uid and the role token, stores it on the shared login-info singleton and marks it
 * checked, then starts the account-and-game login with the role name.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PadaSessionTask implements Runnable {
    final PadaLoginListener owner;
    final String roleToken;
    final String roleName;

    PadaSessionTask(PadaLoginListener padaLoginListener, String roleToken, String roleName) {
        owner = padaLoginListener;
        this.roleToken = roleToken;
        this.roleName = roleName;
    }

    public void run() {
        // Looper.prepare throws if this thread already has a looper, so the task must run on a
        // fresh thread; the looper lets handlers created during login work here, and loop() then
        // keeps this thread alive.
        Looper.prepare();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", owner.loginHelper.keyIds[0]);
            jsonObject.put("roleId", owner.loginHelper.uid);
            jsonObject.put("roleToken", roleToken);
            jsonObject.put("channel", "pada");
            jsonObject.put("game_id",PhoneInfoUtil.getGameId(owner.loginHelper.activity));
            CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
            CommonBackLoginInfo.getInstance().hasCheck=true;

            LoginManager.loginWithAccountAndGame(owner.loginHelper.activity,owner.loginHelper.uid,roleName,"pada",owner.loginHelper.callBack);
             DebugLog.logDebug("登陆onPadaLoginSuccess。finish");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Looper.loop();
    }
}
