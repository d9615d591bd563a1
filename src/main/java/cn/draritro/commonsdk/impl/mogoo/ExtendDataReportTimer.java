/*
 * Runnable twin of the Muzhi reporter for MangoSdkAdapter. It reports extended data under
 * MangoSdkAdapter.uuid with the "mango" tag and the whole seconds since loginStartTime, then sets
 * PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataReportTimer implements Runnable {
    final MangoSdkAdapter manager;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataReportTimer(MangoSdkAdapter manager, Activity activity,
                          CommonSdkExtendData extendData) {
        super();
        this.manager = manager;
        this.activity = activity;
        this.extendData = extendData;
    }

    public void run() {
        Looper.prepare();
        // Elapsed milliseconds; for example 65400 ms becomes "65" because integer division by 1000
        // drops the remainder.
        long between = System.currentTimeMillis()
                - MangoSdkAdapter.loginStartTime;
        // report with the seconds elapsed since login started
        ExtendDataReporter.getInstance(activity).reportExtendData(MangoSdkAdapter.uuid, extendData,
                (between / 1000) + "", "mango");
        PhoneInfoUtil.isFirst = true;
        // quitSafely before loop makes loop drain already-due messages and return, so the thread
        // does not block forever.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
