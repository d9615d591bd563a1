/*
 * Receives the LB SDK's result callbacks for one LbSdkAdapter and turns them into calls on that
 * adapter's common callback or LoginManager. It reads and writes the adapter's package-private
 * fields directly, so the adapter's init must have set activity and callBack before any callback
 * arrives. A successful login stores the user name in both the adapter's static uid and its
 * instance username, builds session JSON and hands the login on to LoginManager. Every other
 * callback maps an SDK response code onto a fixed result code.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;
import com.lb.sdk.listener.ILBSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

class LbListener implements ILBSDKListener {
    final LbSdkAdapter owner;

    LbListener(LbSdkAdapter adapter) {
        this.owner = adapter;
    }

    public void onLoginResult(LoginResult loginResult) {
        DebugLog.logDebug("登录回调 " + loginResult.getCode());
        // Only code 1 counts as success; any other value, including 0, is reported to LoginManager
        // as -1.
        if (loginResult.getCode() == 1) {
            LbSdkAdapter.uid = loginResult.getUsername();
            this.owner.username = loginResult.getUsername();
            JSONObject sessionData = new JSONObject();

            try {
                sessionData.put("username", this.owner.username);
                sessionData.put("logintime", loginResult.getLogintime());
                sessionData.put("sign", loginResult.getSign());
                sessionData.put("channel", this.owner.channel);
                sessionData.put("game_id", PhoneInfoUtil.getGameId(this.owner.activity));
                CommonBackLoginInfo.getInstance().setSessionData(sessionData);
                CommonBackLoginInfo.getInstance().hasCheck = true;
                LoginManager.loginWithAccountAndGame(this.owner.activity, LbSdkAdapter.uid, this.owner.username, this.owner.channel, this.owner.callBack);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LoginManager.notifyLoginResult(this.owner.activity, this.owner.callBack, -1);
        }

    }

    public void onExit(Response response) {
        // Code 1 reports exit with 0 and any other code reports -1.
        if (response.getCode() == 1) {
            this.owner.callBack.exitViewOnFinish("游戏退出", 0);
        } else {
            this.owner.callBack.exitViewOnFinish("继续游戏", -1);
        }

    }

    public void onResult(Response response) {
        DebugLog.logDebug("普通回调 " + response.getCode());
    }

    public void onLogout(Response response) {
        DebugLog.logDebug("注销回调 " + response.getCode());
        // The response code is only logged; every logout callback reports ReloginOnFinish with 0.
        this.owner.callBack.ReloginOnFinish("用户切换账号", 0);
    }

    public void onPayResult(Response response) {
        // Charge results use 0 for success and -2 for anything else, unlike the -1 used for login
        // failure.
        if (response.getCode() == 1) {
            LoginManager.notifyChargeResult(this.owner.callBack, 0);
        } else {
            LoginManager.notifyChargeResult(this.owner.callBack, -2);
        }

    }
}
