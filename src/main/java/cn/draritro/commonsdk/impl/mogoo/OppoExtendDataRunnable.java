/*
 * Background counterpart of ExtendDataRunnable for the GameCenterSDK: reports extended data
 * through the adapter first, then through ExtendDataReporter keyed by the adapter's ssoid with the
 * "oppo" channel and seconds since OppoCommonSdk.loginTimeMillis.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class OppoExtendDataRunnable implements Runnable {
    final Activity activity;
    final CommonSdkExtendData extendData;
    final OppoCommonSdk adapter;

    OppoExtendDataRunnable(OppoCommonSdk adapter, Activity activity, CommonSdkExtendData extendData) {
        this.adapter = adapter;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // As in the Mzw runnable, prepare gives the thread a Looper, and quitSafely before loop
        // lets loop finish queued messages and return.
        Looper.prepare();
        long time = System.currentTimeMillis();
        time -= OppoCommonSdk.loginTimeMillis;
        adapter.reportExtendData(activity, extendData);
        ExtendDataReporter.getInstance(activity)
                .reportExtendData(adapter.ssoid,
                        extendData,
                        time/1000+"",
                        "oppo");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
