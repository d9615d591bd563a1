/*
 * Runnable that reports, on its own thread, the seconds elapsed since FortyNineYouSdk.loginTime
 * with the extended data, then passes that data to FortyNineYouSdk.reportExtData.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtDataReportTask implements Runnable {
    final FortyNineYouSdk owner;
    final Activity activity;
    final CommonSdkExtendData data;

    ExtDataReportTask(FortyNineYouSdk owner, Activity activity, CommonSdkExtendData data) {
        this.owner = owner;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        Looper.prepare();
        //进行上传一次登录的耗时时间
        long time = System.currentTimeMillis() - FortyNineYouSdk.loginTime;// 上传登录耗时的时间
        // Elapsed milliseconds become whole seconds as text, truncated, so 2500 ms reports "2".
        ExtendDataReporter.getInstance(activity).report(FortyNineYouSdk.userId, data, time / 1000 + "", "49you");
        PhoneInfoUtil.isFirst = true;
        FortyNineYouSdk.reportExtData(activity, 1, data);
        // Quitting before loop() lets loop() deliver only messages already queued and then return,
        // so the thread can finish.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
