/*
 * Computes how long the session has lasted since the recorded start time and reports it, with the
 * given extend data, under the "linyou" tag. Looper.prepare throws if the thread already has a
 * looper, so each instance needs a fresh thread.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SessionTimeReporter implements Runnable {
    final LinyouSdkImpl outer;
    final Activity activity;
    final CommonSdkExtendData extendData;

    SessionTimeReporter(LinyouSdkImpl linyouSdkImpl, Activity activity1, CommonSdkExtendData commonsdkextenddata) {
        outer = linyouSdkImpl;
        activity = activity1;
        extendData = commonsdkextenddata;
    }

    @Override
    public void run() {
        Looper.prepare();
        long now = System.currentTimeMillis();
        long mStart = LinyouSdkImpl.getStartTime();
        // The result is in milliseconds. For example, a start of 1000 and a now of 61500 give
        // 60500, which integer division by 1000 reports as "60".
        long sessionTime = now - mStart;
        ExtendDataReporter.getInstance(activity).reportExtendData(LinyouSdkImpl.getUserId(),
                extendData, sessionTime / 1000L + "", "linyou");
        PhoneInfoUtil.isFirst = true;
        // Quitting safely before loop() means the loop delivers any messages already queued,
        // including any posted during the report, and then returns, so the thread can end.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
