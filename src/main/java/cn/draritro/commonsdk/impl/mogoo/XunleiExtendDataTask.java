/*
 * Runs on its own thread and reports extended data for the adapter's uid, tagged "xunlei", with
 * the seconds since the adapter's loginTime. Unlike the other report tasks, it does not check the
 * id or the data first.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class XunleiExtendDataTask implements Runnable {

    final XunleiSdkAdapter sdk;

    final Activity activity;

    final CommonSdkExtendData extendData;

    XunleiExtendDataTask(XunleiSdkAdapter sdk, Activity activity, CommonSdkExtendData extendData){
        this.sdk=sdk;
        this.activity=activity;
        this.extendData=extendData;
    }

    @Override
    public void run () {

        // Must run on a thread without a Looper, since prepare throws otherwise.
        Looper.prepare();
        long nowTime = System.currentTimeMillis();

        long onlineTime = nowTime - sdk.loginTime;

        // Integer division drops the remainder, so 1999 ms is sent as "1".
        ExtendDataReporter.getInstance(activity).reportExtendData(sdk.uid, extendData, onlineTime/1000+"","xunlei");
        PhoneInfoUtil.isFirst=true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
