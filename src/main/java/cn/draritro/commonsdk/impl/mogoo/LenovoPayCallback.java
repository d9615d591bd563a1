/*
 * Turns Lenovo pay result codes into charge notifications: 1001 reports 0 and every other code,
 * including 1003, reports -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.lenovo.lsf.gamesdk.IPayResult;

class LenovoPayCallback implements IPayResult {
    final LenovoSdk owner;

    LenovoPayCallback(LenovoSdk sdk) {
        owner = sdk;
    }

    @Override
    public void onPayResult(int resultCode, String desc, String orderId) {
        // 1001: 支付成功
        if (1001 == resultCode) {
            LoginManager.notifyChargeResult(owner.callBack, 0);
        // 1003: 用户取消
        } else if (1003 == resultCode) {
            LoginManager.notifyChargeResult(owner.callBack, -2);
            DebugLog.logDebug("return cancel");
        } else {
            DebugLog.logDebug("支付失败");
            LoginManager.notifyChargeResult(owner.callBack, -2);
        }
    }
}
