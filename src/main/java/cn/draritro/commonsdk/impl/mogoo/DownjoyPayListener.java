/*
 * Maps results from the Downjoy payment dialog onto LoginManager.notifyChargeResult for the
 * DownjoySdk callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.downjoy.CallbackListener;

class DownjoyPayListener implements CallbackListener<String> {
    final DownjoySdk sdk;

    DownjoyPayListener(DownjoySdk downjoysdk1) {
        sdk = downjoysdk1;
    }

    public void onPay(int resultCode, String transactionOrder) {
        // Code 2000 reports 0, while codes 2001 and 2002 both report -2. Other codes report
        // nothing, and the transaction order is never read.
        if (resultCode == 2000) {
            LoginManager.notifyChargeResult(sdk.callback, 0);
        } else if (resultCode == 2001) {
            LoginManager.notifyChargeResult(sdk.callback, -2);
        } else if (resultCode == 2002) {
            LoginManager.notifyChargeResult(sdk.callback, -2);
        }
    }

    @Override
    public void callback(int status, Object data) {
        onPay(status, (String) data);
    }
}
