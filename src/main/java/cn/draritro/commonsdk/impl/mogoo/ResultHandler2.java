/*
 * Completes the Niu login on the handler's thread. A message whose obj is the string "ok" starts
 * the account-and-game login with the static roleId and the adapter's role name and channel;
 * anything else reports -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.LoginManager;

class ResultHandler2 extends Handler {
    final NiuSdkAdapter owner;

    ResultHandler2(final NiuSdkAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (((String) msg.obj).equals("ok")) {
            LoginManager.loginWithAccountAndGame(owner.activity, NiuSdkAdapter.roleId, owner.roleName, owner.channel, owner.callBack);
        }
        else {
            LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
        }
    }
}
