/*
 * Receives the Huawei SDK init result and forwards it to the adapter's handler as message 0 on
 * success or -1 on failure; that handler then continues or aborts the login.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.huawei.gameservice.sdk.api.GameEventHandler;
import com.huawei.gameservice.sdk.api.Result;

import cn.draritro.commonsdk.util.DebugLog;

class InitEventHandler implements GameEventHandler {
    final HuaweiSdkAdapter owner;

    InitEventHandler(final HuaweiSdkAdapter owner) {
        this.owner = owner;
    }

    public String getGameSign(final String s, final String s2, final String s3) {
        DebugLog.logDebug("getGameSign");
        // The three SDK-provided parts are concatenated in order before signing.
        return HuaweiSdkAdapter.sign(s + s2 + s3);
    }

    public void onResult(final Result result) {
        DebugLog.logDebug("huawei init result.rtnCode " + result.rtnCode);
        if (result.rtnCode == 0) {
            owner.initialized = true;
            owner.messageHandler.sendEmptyMessage(0);
        }
        else {
            owner.messageHandler.sendEmptyMessage(-1);
        }
    }
}
