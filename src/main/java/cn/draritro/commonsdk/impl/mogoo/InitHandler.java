/*
 * Acts on the init outcome posted by the init event handler. A what of 0 starts login with the
 * stored activity and login info, and -1 reports login code -2 to the callback; any other code is
 * ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

class InitHandler extends Handler {
    final HuaweiSdkAdapter owner;

    InitHandler(final HuaweiSdkAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.what == 0) {
            DebugLog.logDebug("huawei init succes ok");
            owner.login(owner.activity, owner.loginInfo);
        }
        else if (msg.what == -1) {
            LoginManager.notifyLoginResult(owner.activity, owner.callBack, -2);
            DebugLog.logDebug("huawei init err ");
        }
    }
}
