/*
 * Runs once on a worker thread to report extended player data: it measures time since
 * LbSdkAdapter.loginStartTime, submits it with the shared uid and the owner's channel, sets
 * PhoneInfoUtil.isFirst, then calls reportUserData with 1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class LbExtendDataTask implements Runnable {
    final LbSdkAdapter owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    LbExtendDataTask(LbSdkAdapter adapter, Activity activity, CommonSdkExtendData commonSdkExtendData) {
        this.owner = adapter;
        this.activity = activity;
        this.extendData = commonSdkExtendData;
    }

    @Override
    public void run() {
        // Gives this thread a message queue for the reporting calls below; it throws if the thread
        // already has a looper.
        Looper.prepare();
        // In milliseconds; for example 90500 becomes "90" after the integer division below.
        long timeInterval = System.currentTimeMillis() - LbSdkAdapter.loginStartTime;
        // elapsed time since login started, in seconds
        ExtendDataReporter.getInstance(this.activity).submitExtendData(LbSdkAdapter.uid, this.extendData, timeInterval / 1000L + "", this.owner.channel);
        PhoneInfoUtil.isFirst = true;
        LbSdkAdapter.reportUserData(1, this.extendData);
        // Quitting before loop() lets loop() drain queued messages and return instead of blocking
        // forever.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
