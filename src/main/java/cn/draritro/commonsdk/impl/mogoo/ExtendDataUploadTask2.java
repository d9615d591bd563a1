/*
 * Reports extended data for the current user, with seconds since login, through ExtendDataReporter
 * on the running thread, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataUploadTask2 implements Runnable {
    final SdkCore sdkCore;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataUploadTask2(SdkCore sdkCore, Activity activity, CommonSdkExtendData commonSdkExtendData) {
        this.sdkCore = sdkCore;
        this.activity = activity;
        this.extendData = commonSdkExtendData;
    }

    @Override
    public void run() {
        // Gives this thread a Looper, so the report call can use one here.
        Looper.prepare();
        // seconds elapsed since login
        long loginTime = (System.currentTimeMillis() - SdkCore.loginTime) / 1000;
        // Integer division truncates, so 90,500 ms elapsed is sent as "90".
        ExtendDataReporter.getInstance(this.activity).reportExtendData(SdkCore.userId, this.extendData, String.valueOf(loginTime) + "", "gsy");
        PhoneInfoUtil.isFirst = true;
        // Quitting before loop() lets the loop run messages already due and then return, rather
        // than block the thread.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
