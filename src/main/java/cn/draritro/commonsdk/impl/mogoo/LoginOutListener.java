/*
 * Turns a CCPay logout event into a relogin notice with code 0 on the adapter's callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.lion.ccpay.sdk.OnLoginOutAction;

class LoginOutListener implements OnLoginOutAction {
    final CcPayAdapter adapter;

    LoginOutListener(CcPayAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onLoginOut() {
        adapter.callBack.ReloginOnFinish("切换账号", 0);
    }
}
