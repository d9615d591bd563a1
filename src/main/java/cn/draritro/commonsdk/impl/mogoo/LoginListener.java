/*
 * Handles the TMGameSDK login result for a TianwanSdk instance. Status 100 counts as success: it
 * shows a toast, copies the SDK's login name and key onto the owner, and hands the account to
 * LoginManager with the owner's callback. Any other status goes to onLoginFailed.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.widget.Toast;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.tmgame.TMCallBackListener;
import com.tmgame.TMGameSDK;
import com.tmgame.utils.TMLogger;

class LoginListener implements TMCallBackListener
{
    final TianwanSdk outer;

    LoginListener(TianwanSdk uncSdk)
    {
        this.outer = uncSdk;
    }

    public void callback(int statuscode, String msg)
    {
        TMLogger.d(getClass(), "登录返回数据statuscode:" + statuscode);
        if (statuscode == 100)
        {
            Toast.makeText(this.outer.activity, "登陆成功", 1).show();
            this.outer.loginName = TMGameSDK.defaultSDK().getClientInfo().getLoginName();
            this.outer.loginKey = TMGameSDK.defaultSDK().getClientInfo().getLoginKey();
            DebugLog.logDebug("获得登录用户名:" + this.outer.loginName);
            // The login name also becomes the shared static uid, which submitExtendData checks
            // before uploading role data.
            TianwanSdk.uid = this.outer.loginName;
            LoginManager.loginWithAccountAndGame(this.outer.activity, TianwanSdk.uid, this.outer.loginName, "tianwan", this.outer.callBack);
            return;
        }
        this.outer.onLoginFailed();
    }
}
