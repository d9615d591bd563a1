/*
 * Reports extended role data on a background thread under NiuSdkAdapter.roleId, with the seconds
 * since NiuSdkAdapter.loginTime and the owner's channel, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class DataReportTask implements Runnable {
    final Activity activity;
    final CommonSdkExtendData extendData;
    final NiuSdkAdapter owner;

    DataReportTask(final NiuSdkAdapter owner, final Activity activity, final CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Gives this worker thread a Looper so a Handler created during report can be built here;
        // quitSafely followed by loop lets messages already due run before the thread ends.
        Looper.prepare();
        // Elapsed time is sent as whole seconds in text, e.g. 90500 ms after loginTime becomes
        // "90".
        ExtendDataReporter.getInstance((Context)activity)
                .report(NiuSdkAdapter.roleId, this.extendData, new StringBuilder().append((System.currentTimeMillis() - NiuSdkAdapter.loginTime) / 1000L).append("").toString(), owner.channel);
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
