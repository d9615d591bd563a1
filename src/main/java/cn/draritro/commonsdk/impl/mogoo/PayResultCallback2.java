/*
 * Forwards the jdsdk payment outcome to the common callback through LoginManager.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.asyx.jdsdk.PayResultListener;

class PayResultCallback2 implements PayResultListener {
    final JdSdkPlatform platform;

    PayResultCallback2(JdSdkPlatform platform) {
        this.platform = platform;
    }

    /**
     * A failed payment is reported as -2, while a successful one is reported as 0.
     */
    public void payFail() {
        LoginManager.notifyChargeResult(this.platform.callBack, -2);
    }

    public void paySuccess() {
        LoginManager.notifyChargeResult(this.platform.callBack, 0);
    }
}
