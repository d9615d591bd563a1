/*
 * Reports extended game data for the samsung channel on its own thread. run prepares a Looper,
 * reports the data with the whole seconds elapsed since the time returned by
 * SamsungSdk.access$2900(), sets PhoneInfoUtil.isFirst, then quits the Looper.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SamsungReportTask implements Runnable {
    final SamsungSdk owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    SamsungReportTask(SamsungSdk newOwner, Activity newActivity, CommonSdkExtendData newExtendData) {
        owner = newOwner;
        activity = newActivity;
        extendData = newExtendData;
    }

    public void run() {
        Looper.prepare();
        // Integer division below drops the fraction, so 4500 ms is reported as "4".
        long currentMills = (System.currentTimeMillis() - SamsungSdk.access$2900());
        ExtendDataReporter.getInstance(activity).reportExtendData(SamsungSdk.access$3300(), extendData, currentMills / 1000 + "", "samsung");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
