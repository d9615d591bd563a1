/*
 * Reports a completed charge to ExtendDataReporter under the "gsy" channel. It reads the account
 * name, order, server, product, amount and rate from the shared SdkCore, and the user id from the
 * static SdkCore.userId, on whatever thread runs it.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.util.DebugLog;

class ChargeUploadTask implements Runnable {
    final SdkCore sdkCore;
    final Activity activity;

    ChargeUploadTask(SdkCore sdkCore, Activity activity) {
        this.sdkCore = sdkCore;
        this.activity = activity;
    }

    @Override
    public void run() {
        DebugLog.logDebug("send to service...");
        // The amount is divided by 100 before use. With amount 600 and rate 10, the value is 6 ×
        // 10 = 60, joined to the product name, and the last argument is 6.
        ExtendDataReporter.getInstance(this.activity).reportCharge("gsy", this.sdkCore.accountName, this.sdkCore.chargeInfo.getOrderId(), SdkCore.userId, this.sdkCore.chargeInfo.getServerId(), this.sdkCore.chargeInfo.getProductName(), (this.sdkCore.chargeInfo.getAmount() / 100) * this.sdkCore.chargeInfo.getRate() + "" + this.sdkCore.chargeInfo.getProductName(), String.valueOf(this.sdkCore.chargeInfo.getAmount() / 100));
    }
}
