/*
 * Follows the same steps as the channel report task, but keys the report by
 * JdSdkPlatform.playerId, measures time from JdSdkPlatform.startTime, tags it "jdkj" and sends it
 * with no empty or null check.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataReportTask22 implements Runnable {
    final JdSdkPlatform platform;
    final CommonSdkExtendData data;

    ExtendDataReportTask22(JdSdkPlatform platform, CommonSdkExtendData commonSdkExtendData) {
        this.platform = platform;
        this.data = commonSdkExtendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Integer division below truncates, so 125,400 ms elapsed becomes the string "125".
        long currentTimeMillis = System.currentTimeMillis() - JdSdkPlatform.startTime;
        // elapsed time is reported in seconds
        ExtendDataReporter.getInstance(this.platform.activity).report(JdSdkPlatform.playerId, this.data, new StringBuilder(String.valueOf(currentTimeMillis / 1000)).append("").toString(), "jdkj");
        PhoneInfoUtil.isFirst = true;
        // Because quitSafely comes before loop, loop handles only messages already due and then
        // returns, so run finishes.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
