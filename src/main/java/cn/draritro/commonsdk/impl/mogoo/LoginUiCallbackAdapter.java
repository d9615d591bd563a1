/*
 * Turns the SDKApi login UI result into the common login flow for a QixiaziSdk owner.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.widget.Toast;

import cn.draritro.commonsdk.util.LoginManager;

import com.iapppay.mpay.ifmgr.IAccountExCallback;

class LoginUiCallbackAdapter implements IAccountExCallback {
    final QixiaziSdk owner;
    final Activity activity;

    LoginUiCallbackAdapter(QixiaziSdk owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    // 登录结果回调，0 为登录成功
    @Override
    public void onCallBack(int resultId, String accout, long userId) {
        // Only 0 counts as success; 2 and every other code take the same failure path through
        // notifyLoginFailed.
        if (resultId == 0) {
            Toast.makeText(activity, accout + ":" + userId + " 登 录 成 功 ！", Toast.LENGTH_SHORT).show();
            // The numeric id is stored as a string in the static QixiaziSdk.userId, which lets
            // submitExtendData start reporting.
            QixiaziSdk.userId = userId+"";
            owner.userName = accout;
            LoginManager.loginWithAccountAndGame(owner.activity, QixiaziSdk.userId+"", accout, "qixiazi", owner.callback);
        } else if (resultId == 2) {
            owner.notifyLoginFailed();
        } else {
            owner.notifyLoginFailed();
        }
    }
}
