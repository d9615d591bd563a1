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

    public void payFailed(int paramInt, String paramString) {
        LoginManager.notifyChargeResult(this.owner.callBack, -2);
    }

    public void paySuccess(OrderInfo paramOrderInfo) {
        LoginManager.notifyChargeResult(this.owner.callBack, 0);
    }
}
