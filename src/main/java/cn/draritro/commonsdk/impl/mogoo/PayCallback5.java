/*
 * Maps platform payment outcomes to charge results. Success reports 0, while cancel,
 * still-checking and failure all report -2, so callers cannot tell those three apart by code.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.ylwl.supersdk.callback.YLPayCallBack;

class PayCallback5 implements YLPayCallBack {

    final YlSdkAdapter outer;

    PayCallback5(YlSdkAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onPayCancel() {
        System.out.println("退出支付");
        LoginManager.notifyChargeResult(outer.callBack, -2);
    }

    @Override
    public void onPayChecking() {
        // A payment that is still being verified is reported the same way as a failure.
        System.out.println("支付检查中");
        LoginManager.notifyChargeResult(outer.callBack, -2);
    }

    @Override
    public void onPayFailed() {
        System.out.println("支付失败");
        LoginManager.notifyChargeResult(outer.callBack, -2);
    }

    @Override
    public void onPaySuccess() {
        System.out.println("支付成功");
        LoginManager.notifyChargeResult(outer.callBack, 0);
    }
}
