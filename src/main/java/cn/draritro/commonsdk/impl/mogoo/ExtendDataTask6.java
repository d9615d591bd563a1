package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataTask6 implements Runnable {
    final SdkConfig2 sdk;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataTask6(SdkConfig2 sdk, Activity activity,
                    CommonSdkExtendData extendData) {
        this.sdk = sdk;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        long t = System.currentTimeMillis() - SdkConfig2.startTime;
        ExtendDataReporter.getInstance(activity).reportExtendData(SdkConfig2.DATA_CHANNEL, extendData,
                t / 1000 + "", "mz");

        PhoneInfoUtil.isFirst = true;
        Looper.loop();
    }
}
