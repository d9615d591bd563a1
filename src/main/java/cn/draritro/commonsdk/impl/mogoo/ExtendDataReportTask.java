/*
 * Reports extend data for the current Jolo user off the main thread, using the static login time
 * and user info that JoloSdkAdapter holds.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataReportTask implements Runnable {
    final JoloSdkAdapter owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataReportTask(JoloSdkAdapter owner, Activity activity, CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Gives this new thread a Looper. Calling quitSafely before loop makes loop handle only
        // the messages already queued and then return, so the thread ends.
        Looper.prepare();
        // seconds since login started
        long timeExceed = System.currentTimeMillis() - JoloSdkAdapter.loginTime;
        ExtendDataReporter.getInstance(this.activity).reportExtendData(JoloSdkAdapter.userInfo.getUserId(), this.extendData, (timeExceed / 1000L) + "", "jolo");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
