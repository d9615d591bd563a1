/*
 * Reports extended data for the current channel on a worker thread, sending the seconds elapsed
 * since login tagged "huanliu". It then sets PhoneInfoUtil.isFirst and lets the thread's looper
 * end.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataReportTask2 implements Runnable {
    final ZhiyouSdkAdapter adapter;
    final CommonSdkExtendData data;
    final Activity activity;

    ExtendDataReportTask2(ZhiyouSdkAdapter adapter, CommonSdkExtendData commonSdkExtendData, Activity activity) {
        this.adapter = adapter;
        this.data = commonSdkExtendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Gives this thread its own message queue. Looper.prepare throws if the thread already has
        // a looper, so each run needs a fresh thread.
        Looper.prepare();
        long currentTimeMillis = System.currentTimeMillis() - ZhiyouSdkAdapter.getLoginTime();
        // With an empty channel id or null data nothing is sent, yet isFirst is still set below.
        if (!TextUtils.isEmpty(ZhiyouSdkAdapter.getChannelId(this.adapter)) && this.data != null) {
            // elapsed time is reported in seconds
            ExtendDataReporter.getInstance(this.activity).report(ZhiyouSdkAdapter.getChannelId(this.adapter), this.data, new StringBuilder(String.valueOf(currentTimeMillis / 1000)).append("").toString(), "huanliu");
        }
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
