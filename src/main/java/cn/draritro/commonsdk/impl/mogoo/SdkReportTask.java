/*
 * A Runnable gives its thread its own Looper, then reports the extend data under the tag "duoku"
 * with the login uid and the seconds since login.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SdkReportTask implements Runnable {
    final Activity activity;
    final BaiduSdk outer;
    final CommonSdkExtendData extendData;

    SdkReportTask(BaiduSdk outer, Activity activity, CommonSdkExtendData extendData) {
        this.outer = outer;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // prepare throws if this thread already has a Looper, so the task needs a thread that has
        // none.
        Looper.prepare();
        ExtendDataReporter
                .getInstance(this.activity).report(BaiduSdk.getLoginUid(), this.extendData, ((System.currentTimeMillis() - BaiduSdk.getLoginTime()) / 1000) + "", "duoku");
        PhoneInfoUtil.isFirst = true;
        // Quitting before loop means loop only drains messages already due and then returns
        // instead of blocking the thread.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
