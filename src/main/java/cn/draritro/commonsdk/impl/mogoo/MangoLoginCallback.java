/*
 * Passes Mango SDK login outcomes to its MangoSdkAdapter. Success goes to handleLoginSuccess,
 * while failure and cancel both report -1 through LoginManager, using the adapter's current
 * activity and callBack.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.hunantv.imgo.activity.sdk.bean.UserInfo;
import com.hunantv.imgo.activity.sdk.interfac.LoginCallBack;

class MangoLoginCallback implements LoginCallBack {
    final MangoSdkAdapter owner;

    MangoLoginCallback(MangoSdkAdapter adapter) {
        this.owner = adapter;
    }

    public void loginSuccess(UserInfo userInfo) {
        this.owner.handleLoginSuccess(userInfo);
    }

    public void loginFailed(int code, String msg) {
        // The failure code and message are not passed on; the caller sees the same -1 it gets for
        // a cancel.
        LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
    }

    public void loginCancel() {
        LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
    }
}
