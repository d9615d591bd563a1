/*
 * Runs one extended-data report on its own thread for the Shunwang channel, then sets the shared
 * PhoneInfoUtil.isFirst flag. The report sends the logged-in account, the game's data and the
 * seconds since login started.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataReporter2 implements Runnable {
    final ShunwangSdkAdapter adapter;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataReporter2(ShunwangSdkAdapter shunwangSdkAdapter, Activity activity, CommonSdkExtendData commonSdkExtendData) {
        this.adapter = shunwangSdkAdapter;
        this.activity = activity;
        this.extendData = commonSdkExtendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Whole seconds since login() stamped startTime; the division truncates, so 125,900 ms
        // gives 125.
        long elapsedSeconds = (System.currentTimeMillis() - ShunwangSdkAdapter.startTime) / 1000;
        ExtendDataReporter.getInstance(this.activity).reportExtendData(ShunwangSdkAdapter.loginAccount, this.extendData, elapsedSeconds + "", "sw");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
