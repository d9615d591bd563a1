/*
 * Reacts to the CCPay SDK's password-change event by calling the same SDK's offline hook;
 * CcPayAdapter.init registers it.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.lion.ccpay.sdk.CCPaySdk;
import com.lion.ccpay.sdk.OnAccountPwdChangeListener;

class AccountPwdChangeListener implements OnAccountPwdChangeListener {
    final CcPayAdapter adapter;

    AccountPwdChangeListener(CcPayAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onAccountPwdChange() {
        CCPaySdk.getInstance().onOffline();
    }
}
