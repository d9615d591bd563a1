/*
 * Turns a payment result into a charge code on the owner's callback. The code is 0 when the result
 * is OK, the intent is present and it carries a non-empty order; every other case gives -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.jolo.jolopay.JoloPay;

class JoloPayResultListener implements JoloPay.onPayResult {
    final JoloSdkAdapter owner;

    JoloPayResultListener(JoloSdkAdapter owner) {
        this.owner = owner;
    }

    public void onPay(int code, Intent intent) {
        if (code == -1 && intent != null) {
            String resultOrder = intent.getStringExtra("pay_resp_order");
            String resultSign = intent.getStringExtra("pay_resp_sign");
            DebugLog.logDebugWithTag("test", "resultOrder = " + resultOrder);
            DebugLog.logDebugWithTag("test", "resultSign = " + resultSign);
            // Only the order decides success; the signature is logged but not checked here.
            if (!TextUtils.isEmpty(resultOrder)) {
                LoginManager.notifyChargeResult(owner.callBack, 0);
            } else {
                LoginManager.notifyChargeResult(owner.callBack, -2);
            }
        } else {
            LoginManager.notifyChargeResult(owner.callBack, -2);
        }

    }
}
