/*
 * Runs on a worker thread, which gets its own Looper, and reports the extended data tagged "pps"
 * with the seconds since PpsSdkImpl.loginTime, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class PpsLoginReportTask implements Runnable {
    private final Activity activity;
    private final CommonSdkExtendData extendData;

    PpsLoginReportTask(PpsSdkImpl ppsSdkImpl, Activity activity, CommonSdkExtendData data){
        this.sdk = ppsSdkImpl;
        this.activity = activity;
        this.extendData = data;
    }

    private final PpsSdkImpl sdk;
    @Override
    public void run() {
        Looper.prepare();
        long nowTime = System.currentTimeMillis();
        // The elapsed milliseconds are cut to whole seconds below, so 3999 ms becomes "3".
        long l = nowTime - PpsSdkImpl.loginTime;
        ExtendDataReporter.getInstance(activity).report(PpsSdkImpl.uid, extendData, l / 1000 + "", "pps");
        PhoneInfoUtil.isFirst = true;
        // Quitting first makes loop() run already-due messages, such as any the report posted, and
        // then return.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
