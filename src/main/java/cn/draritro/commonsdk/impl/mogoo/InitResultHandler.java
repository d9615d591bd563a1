/*
 * Receives the platform's init result and reports success or failure to the game callback. Only on
 * success does it register the owner's account status listener, so later switches and logouts are
 * heard.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;

class InitResultHandler implements AccountAPI.OnInitResultListener {

    final SdkImpl owner;

    InitResultHandler(SdkImpl owner) {
        super();
        this.owner = owner;
    }

    public void onResult(int resultCode, String msg) {
        DebugLog.logDebug(String.format("INIT-E c(%d), m(%s)", new Object[]{Integer.valueOf(resultCode), msg}));
        // Zero is the only success code.
        if (resultCode == 0) {
            owner.callBack.initOnFinish("初始化成功", 0);
            UnipayAccountPlatform.getInstance().setAccountStatusChangedListener(owner.accountStatusListener);
        } else {
            owner.callBack.initOnFinish("初始化失败", -1);
        }
    }
}
