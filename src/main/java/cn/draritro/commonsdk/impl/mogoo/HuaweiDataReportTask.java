/*
 * Runs on a new thread for each submitExtendData call: it reports the role data under the
 * adapter's playerId, with the seconds since HuaweiSdkAdapter.loginTime and the fixed channel
 * "huawei", then sends rank, role name and server to the game service through addPlayerInfo.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class HuaweiDataReportTask implements Runnable {
    final Activity activity;
    final CommonSdkExtendData extendData;
    final HuaweiSdkAdapter owner;

    HuaweiDataReportTask(final HuaweiSdkAdapter owner, final Activity activity, final CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Uses the same Looper steps as the other report task: prepare before the report, then
        // quitSafely and loop so due messages are handled before the thread exits.
        Looper.prepare();
        ExtendDataReporter.getInstance((Context)this.activity)
                .report(owner.playerId, this.extendData, new StringBuilder().append((System.currentTimeMillis() - HuaweiSdkAdapter.loginTime) / 1000L).append("").toString(), "huawei");
        PhoneInfoUtil.isFirst = true;
        // Runs after the report on this worker thread, so the player info is sent only once the
        // report call has returned.
        HuaweiSdkAdapter.addPlayerInfo(this.activity, this.extendData);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
