/*
 * Runnable that reports extended data for the "ccpay" channel under the shared login user id, with
 * an empty elapsed-time field, inside a temporary looper on the running thread.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class CcExtendDataTask implements Runnable {
    final CommonSdkExtendData data;
    final CcPayAdapter adapter;
    final Activity activity;

    CcExtendDataTask(CcPayAdapter adapter, Activity activity, CommonSdkExtendData data) {
        super();
        this.adapter = adapter;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // Looper.prepare throws if this thread already has a looper, so this task must run on a
        // thread that has none.
        Looper.prepare();
        ExtendDataReporter.getInstance(activity).reportExtendData(
                CommonBackLoginInfo.getInstance().userId, data, "",
                "ccpay");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
