/*
 * Runs on a worker thread, which gets its own Looper, and reports the extended data tagged "nubia"
 * with the seconds elapsed since login, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class NubiaLoginReportTask implements Runnable {
    private final Activity activity;
    private final CommonSdkExtendData extendData;

    NubiaLoginReportTask(NubiaSdkImpl nubiaSdk, Activity activity, CommonSdkExtendData data){
        this.sdk = nubiaSdk;
        this.activity = activity;
        this.extendData = data;
    }

    private final NubiaSdkImpl sdk;
    @Override
    public void run() {
        Looper.prepare();
        long nowTime = System.currentTimeMillis();
        // The elapsed time is in milliseconds and is truncated by integer division below, so 12500
        // ms is sent as "12".
        long l = nowTime - NubiaSdkImpl.getLoginTime();
        ExtendDataReporter.getInstance(activity).report(NubiaSdkImpl.loginUid, extendData, l / 1000 + "", "nubia");
        PhoneInfoUtil.isFirst = true;
        // Quitting before loop() lets the loop run messages already due, then return instead of
        // blocking the thread.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
