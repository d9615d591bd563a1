/*
 * Receives the order number from GSY and keeps it in SdkCore.accountName, where ChargeUploadTask
 * later reads it; the rate argument is ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.release.sdk.listener.GSYOrderNoListener;

class GsyOrderNoCallback implements GSYOrderNoListener {
    final SdkCore sdkCore;

    GsyOrderNoCallback(SdkCore sdkCore) {
        this.sdkCore = sdkCore;
    }

    public void getOrderNo(String orderNo, int rate) {
        DebugLog.logDebug("get orderid：" + orderNo);
        this.sdkCore.accountName = orderNo;
    }
}
