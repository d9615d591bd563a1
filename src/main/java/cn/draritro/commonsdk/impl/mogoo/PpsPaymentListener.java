/*
 * Listener for a platform payment. It turns the platform's result code into a charge result on the
 * callback held by PpsSdkImpl.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.pps.sdk.listener.PPSPlatformListener;

class PpsPaymentListener extends PPSPlatformListener {
    private final PpsSdkImpl sdk;

    PpsPaymentListener(PpsSdkImpl ppsSdk){
        this.sdk = ppsSdk;
    }

    @Override
    public void leavePlatform() {
        super.leavePlatform();
        System.out.println("离开PPS游戏联运平台");
    }

    @Override
    public void paymentResult(int i) {
        super.paymentResult(i);
        // Only code 2 counts as success and reports 0. Every other code, for example 0 or 1,
        // reports -2.
        if (i == 2) {
            System.out.println("充值成功");
            //do charge success
            LoginManager.notifyChargeResult(sdk.callback, 0);
        }
        else {
            System.out.println("充值失败");
            //do charge fail
            LoginManager.notifyChargeResult(sdk.callback, -2);
        }
    }
}
