/*
 * Turns Mango SDK payment outcomes into LoginManager charge results on the owner's callBack:
 * success sends 0, while cancel and failure both send -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;
import com.hunantv.imgo.activity.sdk.interfac.PayCallBack;

class MangoPayCallback implements PayCallBack {
    final MangoSdkAdapter owner;

    MangoPayCallback(MangoSdkAdapter adapter) {
        this.owner = adapter;
    }

    public void cancel() {
        LoginManager.notifyChargeResult(this.owner.callBack, -2);
    }

    /**
     * The code and msg are dropped, so listeners cannot tell a failure from a cancel.
     */
    public void payFailed(int code, String msg) {
        LoginManager.notifyChargeResult(this.owner.callBack, -2);
    }

    public void paySuccess(OrderInfo orderInfo) {
        LoginManager.notifyChargeResult(this.owner.callBack, 0);
    }
}
