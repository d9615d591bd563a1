/*
 * Runnable that, on whatever thread runs it, reports extended data through ExtendDataReporter. The
 * report uses MuzhiChannelSdk's static user id, the "muzhi" tag and the whole seconds since
 * MuzhiChannelSdk.loginTime, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataReport implements Runnable {
    final MuzhiChannelSdk channelSdk;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataReport(MuzhiChannelSdk muzhiChannelSdk, Activity activity,
                     CommonSdkExtendData extendData) {
        super();
        this.channelSdk = muzhiChannelSdk;
        this.activity = activity;
        this.extendData = extendData;
    }

    public void run() {
        // Gives this thread a Looper so Handler-based work inside the report can run here; calling
        // prepare twice on one thread throws.
        Looper.prepare();
        long between = System.currentTimeMillis() - MuzhiChannelSdk.loginTime;
        // report with the seconds elapsed since login started
        ExtendDataReporter.getInstance(activity).reportExtendData(MuzhiChannelSdk.userId, extendData,
                (between / 1000) + "", "muzhi");
        PhoneInfoUtil.isFirst = true;
        // Quit is requested before loop starts, so loop handles only messages already due and then
        // returns, letting the thread finish.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
