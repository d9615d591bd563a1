/*
 * Handles the platform login result. A cancel is reported as a failure, and a success starts the
 * float window, stores the user id and logs in through LoginManager as channel "pptv".
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.pptv.vassdk.aservice.login.ALoginResult;
import com.pptv.vassdk.plug.agent.Listener.LoginListener;
import com.pptv.vassdk.plug.agent.PptvVasPlugAgent;

class PptvLoginListener implements LoginListener {
    private final PptvSdkImpl sdk;

    PptvLoginListener(PptvSdkImpl pptvSdk){
        this.sdk = pptvSdk;
    }

    /**
     * A cancelled login reports -1, the same code as a failed login.
     */
    public void onLoginCancel() {
        LoginManager.notifyLoginResult(sdk.activity, sdk.callback, -1);
    }

    public void onLoginSuccess(ALoginResult aLoginResult) {
        DebugLog.logDebug("登录成功");
        // Because of the floatWindowShown flag, the float window starts at most once per SDK
        // instance, and later logins skip this.
        if (!sdk.floatWindowShown) {
            DebugLog.logDebug("已开启浮窗");
            PptvVasPlugAgent.getInstance().startFwindow(sdk.activity);
            sdk.floatWindowShown = true;
        }
        // Static and stored as a String, so it can be read back through PptvSdkImpl.getUserId.
        PptvSdkImpl.userId = aLoginResult.getUserId() + "";
        LoginManager.loginWithAccountAndGame(sdk.activity, PptvSdkImpl.userId, aLoginResult.getUserName(), "pptv", sdk.callback);
    }
}
