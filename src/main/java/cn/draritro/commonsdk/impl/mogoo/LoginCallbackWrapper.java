/*
 * Receives the channel SDK's login results and feeds them back through the owning adapter. Failure
 * notifies code -1 and the back key code 2. Success records the user id on the adapter, runs the
 * shared account login with that id, then creates the SDK float button.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.android.fanyue.sdk.apiinterface.LoginCallBack;
import com.android.fanyue.sdk.manage._65PayManager;
import com.android.fanyue.sdk.model.UserModel;

/**
 * 登陆回调接口
 */
class LoginCallbackWrapper implements LoginCallBack {
    private final Sdk65Adapter owner;

    LoginCallbackWrapper(Sdk65Adapter sdk65Adapter) {
        owner = sdk65Adapter;
    }

    @Override
    public void loginFaile(String result) {
        DebugLog.logDebug(result + "");
        owner.notifyResult(-1);
    }

    @Override
    public void loginSuccess(UserModel user) {
        DebugLog.logDebug(user.toString() + "");
        owner.uid = user.getUid();

        LoginManager.loginWithAccountAndGame(
                owner.activity, user.getUid() + "", "", "65", Sdk65Adapter.callBack);
        // The float button is created only after a successful login, and it is given the adapter's
        // own login callback.
        _65PayManager pm = _65PayManager.getInstance();
        pm.creatFloatButton(owner.activity, true, 1, 0.5f, owner.loginCallBack);
    }

    @Override
    public void backKey(String result) {
        System.out.println("返回键：" + result);
        owner.notifyResult(2);
    }
}
