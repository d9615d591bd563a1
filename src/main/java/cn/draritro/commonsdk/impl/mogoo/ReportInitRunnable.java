/*
 * Reports the seconds elapsed since the ZenCoreSdk start time, together with the extend data and
 * the last user id, on the thread that runs it. It then sets PhoneInfoUtil.isFirst to true.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * 数据上报线程
 */
class ReportInitRunnable implements Runnable {

    final Activity activity;
    final ZenCoreSdk owner;
    final CommonSdkExtendData extendData;

    ReportInitRunnable(ZenCoreSdk sdk, Activity activity, CommonSdkExtendData extendData) {
        this.owner = sdk;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Throws if this thread already has a Looper, so run it on a thread that has none.
        Looper.prepare();
        long endSdkLogin = System.currentTimeMillis();
        long initSdkTime = ZenCoreSdk.getStartTime();
        // The division by 1000 below truncates, so 4500 ms is reported as "4".
        long totalTime = endSdkLogin - initSdkTime;
        ExtendDataReporter.INSTANCE(activity).report(ZenCoreSdk.getLastUserId(), extendData, totalTime / 1000 + "", "zen");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
