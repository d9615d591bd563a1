/*
 * Turns iapppay payment results into charge notifications on SamsungYxSdk's callBack, and logs the
 * raw result.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPayOrderUtils;

class PayResultListener6 implements IPayResultCallback {
    final SamsungYxSdk owner;

    PayResultListener6(SamsungYxSdk newOwner) {
        owner = newOwner;
    }

    @Override
    public void onPayResult(int resultCode, String signvalue, String resultInfo) {
        DebugLog.logDebug("onPayResult resultCode = " + resultCode);
        // Only result code 0 leads to a notification: the signature is checked locally against
        // owner.signKey, giving 0 when valid and -2 when not. Every other code sends nothing and
        // only reaches the log line below.
        switch (resultCode) {
            case 0:
                boolean isPaySuccess = IAppPayOrderUtils.checkPayResult(signvalue, owner.signKey);
                if (isPaySuccess) {
                    LoginManager.notifyChargeResult(owner.callBack, 0);
                } else {
                    LoginManager.notifyChargeResult(owner.callBack, -2);
                }
                break;

            default:
                break;
        }
        DebugLog.logDebug("requestCode:" + resultCode + ",signvalue:" + signvalue + ",resultInfo:" + resultInfo);
    }
}
