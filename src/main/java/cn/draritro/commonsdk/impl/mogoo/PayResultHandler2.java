/*
 * Turns the SDK's payment result into a charge notification sent through LoginManager to the
 * owning LinyouSdkImpl's callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.model.SGResult;

class PayResultHandler2 implements SGPayCallBackInf {
    final LinyouSdkImpl outer;

    PayResultHandler2(LinyouSdkImpl linyouSdkImpl) {
        outer = linyouSdkImpl;
    }

    public void onPay(SGResult sgresult)
    {
        // A successful payment reports code 0, and every non-OK result reports -2 whatever its
        // cause.
        if(sgresult.isOK())
            LoginManager.notifyChargeResult(LinyouSdkImpl.getCallBack(outer), 0);
        else
            LoginManager.notifyChargeResult(LinyouSdkImpl.getCallBack(outer), -2);
    }
}
