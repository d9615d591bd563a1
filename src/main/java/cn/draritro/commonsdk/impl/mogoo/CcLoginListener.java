/*
 * Handles CCPay login outcomes for a CcPayAdapter: cancel and failure both report -1, while
 * success hands the user name and token to LoginManager under the "ccpay" tag.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.lion.ccpay.sdk.OnLoginCallBack;

class CcLoginListener implements OnLoginCallBack {
    final CcPayAdapter adapter;

    CcLoginListener(CcPayAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onLoginCancel() {
        LoginManager.notifyLoginResult(
                adapter.activity, adapter.callBack,
                -1);
    }

    @Override
    public void onLoginFail() {
        LoginManager.notifyLoginResult(
                adapter.activity, adapter.callBack,
                -1);
    }

    @Override
    public void onLoginSuccess(String userName, String extra, String token) {
        // Stored in the adapter's static field, so it outlives this listener, and then used as the
        // account id for the server login.
        CcPayAdapter.userName = userName;
        LoginManager.loginWithAccountAndGame(
                adapter.activity, CcPayAdapter.userName,
                token, "ccpay", adapter.callBack);
    }
}
