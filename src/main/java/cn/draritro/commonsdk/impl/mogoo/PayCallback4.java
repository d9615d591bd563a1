/*
 * Maps the channel SDK's pay result to a charge status for the game: codes 0 and 3 become 0, and
 * codes 1, 2 and 4 become -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.bykernel.sdk.KNCallbackListener;

class PayCallback4 implements KNCallbackListener {
    final KenoCommonSdk owner;

    PayCallback4(KenoCommonSdk owner) {
        this.owner = owner;
    }

    public void callback(int code, String msg) {
        // Codes not listed here send no result, so the game callback is never notified for them.
        switch (code) {
            case 0:
                LoginManager.notifyChargeResult(this.owner.callBack, 0);
                break;
            case 1:
                LoginManager.notifyChargeResult(this.owner.callBack, -2);
                break;
            case 2:
                LoginManager.notifyChargeResult(this.owner.callBack, -2);
                break;
            case 3:
                LoginManager.notifyChargeResult(this.owner.callBack, 0);
                break;
            case 4:
                LoginManager.notifyChargeResult(this.owner.callBack, -2);
        }

    }
}
