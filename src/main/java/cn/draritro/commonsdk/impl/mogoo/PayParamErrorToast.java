/*
 * Runnable that shows a pay-parameter error toast through ToastUtil on the owner's activity.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.ToastUtil;

class PayParamErrorToast implements Runnable {
    final LenovoSdk owner;

    PayParamErrorToast(LenovoSdk sdk) {
        owner = sdk;
    }

    @Override
    public void run() {
        ToastUtil.show(owner.activity, "支付参数异常");
    }
}
