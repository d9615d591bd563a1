/*
 * Maps the Huawei payment result to the common charge callback. A returnCode entry equal to the
 * string "0" gives 0; anything else, including a missing entry, gives -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.PayResult;
import com.huawei.gameservice.sdk.api.Result;

class PayEventHandler implements GameEventHandler {
    final HuaweiSdkAdapter owner;

    PayEventHandler(final HuaweiSdkAdapter owner) {
        this.owner = owner;
    }

    public String getGameSign(final String s, final String s2, final String s3) {
        DebugLog.logDebug("getGameSign for startPay");
        return HuaweiSdkAdapter.sign(s + s2 + s3);
    }

    public void onResult(final Result result) {
        // Calling equals on the literal makes a null returnCode count as failure instead of
        // throwing.
        if ("0".equals(((PayResult)result).getResultMap().get("returnCode"))) {
            LoginManager.notifyChargeResult(owner.callBack, 0);
        }
        else {
            LoginManager.notifyChargeResult(owner.callBack, -2);
        }
    }
}
