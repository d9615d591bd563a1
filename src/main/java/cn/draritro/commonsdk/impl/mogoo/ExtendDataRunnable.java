/*
 * Reports a player's extended data from a background thread started by
 * MuzhiwanCommonSdk.submitExtendData, tagged with the "muzhiwan" channel and the seconds elapsed
 * since the last login call.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataRunnable implements Runnable {
    final Activity activity;
    final CommonSdkExtendData extendData;
    final MuzhiwanCommonSdk adapter;

    ExtendDataRunnable(MuzhiwanCommonSdk adapter, Activity activity, CommonSdkExtendData extendData) {
        this.adapter = adapter;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Gives this worker thread its own Looper so reporter code that needs one can run;
        // quitSafely before loop lets loop drain any queued messages and then return, so the
        // thread ends.
        Looper.prepare();
        long time = System.currentTimeMillis();
        // Login at 1,000,000 ms and now 1,125,500 ms gives 125,500 ms, sent as "125"; before any
        // login the offset is 0.
        time -= MuzhiwanCommonSdk.loginTimeMillis;
        ExtendDataReporter.getInstance(activity).reportExtendData(
                CommonBackLoginInfo.getInstance().userId,
                extendData,
                time/1000+"",
                "muzhiwan");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
