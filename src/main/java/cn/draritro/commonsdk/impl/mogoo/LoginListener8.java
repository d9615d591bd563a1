/*
 * Receives the iapppay login callbacks for SamsungYxSdk. Cancel and failure both report -1 through
 * LoginManager.notifyLoginResult with the owner's activity and callBack. Success stores sign as
 * the owner's loginUserId and passes it to LoginManager.loginWithAccountAndGame under the
 * "samsungyx" tag.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.iapppay.interfaces.callback.IPayLoginCallBack;

class LoginListener8 implements IPayLoginCallBack {
    final SamsungYxSdk owner;

    LoginListener8(SamsungYxSdk newOwner) {
        owner = newOwner;
    }

    public void onCanceled() {
        DebugLog.logDebug("三星游戏startLogin.onCanceled");
        LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
    }

    /**
     * The error code and description are not passed on; only the generic -1 is reported.
     */
    public void onFaild(String errorcode, String errordesc) {
        DebugLog.logDebug("三星游戏startLogin.onFaild");
        LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
    }

    public void onSuccess(String transdata, String sign, String logInfo) {
        DebugLog.logDebug("三星游戏startLogin.onSuccess");
        // The sign argument, not transdata, is used as the user id, and the same value is given as
        // both account arguments below.
        owner.loginUserId = sign;
        LoginManager.loginWithAccountAndGame(owner.activity, owner.loginUserId, owner.loginUserId, "samsungyx", owner.callBack);
    }

}
