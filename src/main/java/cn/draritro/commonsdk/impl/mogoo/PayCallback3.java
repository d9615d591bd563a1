/*
 * Maps the payment SDK's finish flag to a charge result for the adapter's callback: flag 1 gives 0
 * and any other flag gives -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.zhiyou.common.OmnPayListener;

class PayCallback3 implements OmnPayListener {
    final ZhiyouSdkAdapter adapter;

    PayCallback3(ZhiyouSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFinished(int flag, String msg) {
        if (flag == 1) {
            LoginManager.notifyChargeResult(ZhiyouSdkAdapter.getCallBack(this.adapter), 0);
        } else {
            LoginManager.notifyChargeResult(ZhiyouSdkAdapter.getCallBack(this.adapter), -2);
        }
    }
}
