/*
 * Unipay payment listener that logs its four callback arguments and maps the result code onto a
 * charge notification sent through LoginManager to the owner's callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.unicom.dcLoader.Utils;

class UnipayPayResultHandler implements Utils.UnipayPayResultListener {

    final SdkImpl owner;

    UnipayPayResultHandler(SdkImpl owner) {
        super();
        this.owner = owner;
    }

    public void PayResult(String code, int result, int detail, String message) {

        DebugLog.logDebug("arg0 = " + code);
        DebugLog.logDebug("arg1 = " + result);
        DebugLog.logDebug("arg2 = " + detail);
        DebugLog.logDebug("arg3 = " + message);
        // Results 1 and 2 both report status 0, and result 3 reports -2. Any other value sends no
        // notification, so the owner's callback never hears about that payment.
        switch (result) {
            case 1:
                LoginManager.notifyChargeResult(owner.callBack, 0);
                break;
            case 2:
                LoginManager.notifyChargeResult(owner.callBack, 0);
                break;
            case 3:
                LoginManager.notifyChargeResult(owner.callBack, -2);
                break;
        }
    }
}
