/*
 * Converts the Flamingo purchase result into a LoginManager charge result for the adapter's
 * callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.IGPPayObsv;

class FlamingoPayListener implements IGPPayObsv{
	final FlamingoSdkAdapter owner;
	FlamingoPayListener(FlamingoSdkAdapter _this){
		this.owner=_this;
	}
	@Override
	public void onPayFinish(GPPayResult result) {
        // A null result and any nonzero mErrCode are handled alike: a failure line goes to
        // standard output and -2 is reported. Only mErrCode 0 reports success with 0.
        if (result == null) {
            System.out.println("充值失败");
            LoginManager.notifyChargeResult(owner.callBack, -2);
        } else {
            switch (result.mErrCode) {
            case 0:
            	LoginManager.notifyChargeResult(owner.callBack, 0);
            	break;
            default:
            	System.out.println("充值失败");
            	LoginManager.notifyChargeResult(owner.callBack, -2);
            	break;
            }
        }
	}

}
