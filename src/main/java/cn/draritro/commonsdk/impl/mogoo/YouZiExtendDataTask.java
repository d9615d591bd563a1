/*
 * Runs on its own thread and reports extended data for the adapter's userId, tagged "u7", with the
 * seconds online since its loginTime. An empty userId or null data skips the report, while
 * PhoneInfoUtil.isFirst is set either way.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class YouZiExtendDataTask implements Runnable {

    final YouZiSdkAdapter sdk;

    final CommonSdkExtendData extendData;

    final Activity activity;

    YouZiExtendDataTask(YouZiSdkAdapter sdk, CommonSdkExtendData extendData, Activity activity){
        this.sdk=sdk;
        this.extendData=extendData;
        this.activity=activity;
    }

    @Override
    public void run () {
        Looper.prepare();

        long nowTime = System.currentTimeMillis();

        long onlineTime = nowTime - sdk.loginTime;

        if(!TextUtils.isEmpty(sdk.userId)&&extendData!=null){
            // Elapsed time is sent as whole seconds, so 61500 ms becomes "61".
            ExtendDataReporter.getInstance(activity).reportExtendData(sdk.userId, extendData, onlineTime/1000+"","u7");
        }
        PhoneInfoUtil.isFirst=true;
        // Quitting before loop lets loop return straight away and the thread finish.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
