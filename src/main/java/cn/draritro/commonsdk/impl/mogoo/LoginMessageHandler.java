/*
 * Handler created by SdkAdapter and passed to LoginManager.loginWithHandler, which reports the
 * outcome of the login check as a message code. Code 200 copies the stored user id into the shared
 * CommonBackLoginInfo and completes the login with it. Every other code reports login failure (-1)
 * to the game callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;

class LoginMessageHandler extends Handler {

    final SdkAdapter owner;

    LoginMessageHandler(SdkAdapter sdkAdapter) {
        owner = sdkAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 登录查询成功
            case 200:
                // 查询成功，保存uid并更新登录信息
                SdkAdapter.lastUserId = CommonBackLoginInfo.getInstance().userId;
                CommonBackLoginInfo.getInstance().userId = SdkAdapter.lastUserId;
                CommonBackLoginInfo.getInstance().statusCode = 0;
                // This flag comes from loginWithBundle and is true only when the bundle came from
                // SwitchAccountListener2, so the game can tell a switched account from a fresh
                // login.
                CommonBackLoginInfo.getInstance().isChangeUser = owner.switchingAccount;
                CommonBackLoginInfo.getInstance().userName = SdkAdapter.lastUserId;
                LoginManager.loginWithAccount(owner.activity, SdkAdapter.lastUserId, SdkAdapter.lastUserId, owner.callBack);

                break;
            // 登录查询失败
            default:
                LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
                break;
        }
    }
}
