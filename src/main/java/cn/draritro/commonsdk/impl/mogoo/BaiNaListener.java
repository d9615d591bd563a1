/*
 * Receives BaiNa SDK login and order events for a BaiNaAdapter and turns them into the common
 * result codes through LoginManager, reading the adapter's activity and callBack.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.baina.sdk.OnBNSDKListener;
import com.baina.sdk.entity.BNSDKOrderResult;

class BaiNaListener implements OnBNSDKListener {
    final BaiNaAdapter adapter;

    BaiNaListener(BaiNaAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void OnLoginCancel() {
        adapter.reportLoginResult(-1);
    }

    @Override
    public void OnLoginFinish(int uid, String userName, String token) {
        // The integer uid is kept as a string and also sent, with the token, as the account id
        // under the "bn" channel tag.
        adapter.uid = uid + "";
        LoginManager.loginWithAccountAndGame(adapter.activity,
                uid + "", token, "bn",
                adapter.callBack);
    }

    @Override
    public void OnOrderApply(String orderNo) {
    }

    @Override
    public void OnOrderCancel(String orderNo) {
        // A cancelled order reports -2, kept apart from the -1 used for failures below.
        LoginManager.notifyChargeResult(
                adapter.callBack, -2);
    }

    @Override
    public void OnOrderFinish(int code, BNSDKOrderResult result) {
        DebugLog.logDebug("SDK回调： 订单支付结束");
        DebugLog.logDebug("返回码：" + code + " (100=成功，199=错误)");
        if (result != null) {
            DebugLog.logDebug("订单号：" + result.getOrderNo());
            DebugLog.logDebug("支付方式：" + String.valueOf(result.getPayBy()));
            DebugLog.logDebug("金额：" + result.getAmount());
            DebugLog.logDebug("信息：" + result.getMsg());
        }
        // Only code 100 counts as success and maps to 0; 199 or any other code maps to -1.
        LoginManager.notifyChargeResult(
                adapter.callBack, code == 100 ? 0 : -1);
    }
}
