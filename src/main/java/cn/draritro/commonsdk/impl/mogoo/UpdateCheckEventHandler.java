/*
 * Receives the Huawei update-check result and only logs its return code; no state is changed.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.Result;

class UpdateCheckEventHandler implements GameEventHandler {
    final HuaweiSdkAdapter owner;

    UpdateCheckEventHandler(final HuaweiSdkAdapter owner) {
        this.owner = owner;
    }

    public String getGameSign(final String s, final String s2, final String s3) {
        // Returns null, so no game sign is supplied for this request.
        return null;
    }

    public void onResult(final Result result) {
        DebugLog.logDebug("\u68c0\u6d4b\u6e38\u620f\u66f4\u65b0 code" + result.rtnCode);
    }
}
