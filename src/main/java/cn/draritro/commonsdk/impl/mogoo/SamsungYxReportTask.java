/*
 * Runs on the thread that SamsungYxSdk.submitExtendData starts. It reports extended data for the
 * samsungyx channel under the logged-in user id, with the whole seconds elapsed since login began,
 * then sets PhoneInfoUtil.isFirst and quits its Looper.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SamsungYxReportTask implements Runnable {
    final SamsungYxSdk owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    SamsungYxReportTask(SamsungYxSdk newOwner, Activity newActivity, CommonSdkExtendData newExtendData) {
        owner = newOwner;
        activity = newActivity;
        extendData = newExtendData;
    }

    public void run() {
        Looper.prepare();
        // loginStartTime is stamped by login, and 0 before any login. Integer division truncates,
        // so 2999 ms becomes "2".
        long currentMills = (System.currentTimeMillis() - owner.loginStartTime);
        ExtendDataReporter.getInstance(activity).reportExtendData(owner.loginUserId, extendData, currentMills / 1000 + "", "samsungyx");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
