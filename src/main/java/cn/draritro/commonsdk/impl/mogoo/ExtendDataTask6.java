/*
 * Runnable that reports extended player data for the "mz" channel on a worker thread, using the
 * user id and start time held statically by MzLoginManager, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataTask6 implements Runnable {
    final MzLoginManager sdk;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataTask6(MzLoginManager sdk, Activity activity,
                    CommonSdkExtendData extendData) {
        this.sdk = sdk;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Gives this worker thread a Looper for the report call; it is quit before loop() runs, so
        // loop() returns instead of keeping the thread alive.
        Looper.prepare();
        long t = System.currentTimeMillis() - MzLoginManager.startTime;
        ExtendDataReporter.getInstance(activity).reportExtendData(MzLoginManager.getUid(), extendData,
                t / 1000 + "", "mz");

        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
