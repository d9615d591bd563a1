/*
 * Maps the Sjyx payment result onto the common callback: any non-null result is reported as code
 * 0, null as -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.sijiu7.common.ApiListenerInfo;

class PayCallbackAdapter2 extends ApiListenerInfo {
    final FortyNineYouSdk owner;

    PayCallbackAdapter2(FortyNineYouSdk owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);

        if (object != null) {
            LoginManager.notifyChargeResult(owner.callback, 0);

        } else {
            LoginManager.notifyChargeResult(owner.callback, -2);
        }
    }
}
