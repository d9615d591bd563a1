/*
 * Maps CCPay payment result codes to common charge results on the adapter's callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.lion.ccpay.sdk.OnPayListener;

class CcPayListener implements OnPayListener {
    final CcPayAdapter adapter;

    CcPayListener(CcPayAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onPayResult(int ret, String userName, String orderId) {
        // 200 reports 0 and 201 to 203 report -1; any other code matches no case, so no charge
        // result is sent for it.
        switch (ret) {
            case 200:
                LoginManager.notifyChargeResult(
                        adapter.callBack, 0);
                break;
            case 201:
            case 202:
            case 203:
                LoginManager.notifyChargeResult(
                        adapter.callBack, -1);
                break;
        }
    }
}
