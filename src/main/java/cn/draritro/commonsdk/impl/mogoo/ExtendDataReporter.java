package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataUploader;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.bykernel.sdk.KenoSDKAPI;

class ExtendDataReporter implements Runnable {
    final KenoCommonSdk owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataReporter(KenoCommonSdk owner, Activity activity, CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // time since the last login, reported in seconds
        long time = System.currentTimeMillis() - KenoCommonSdk.loginTime;
        ExtendDataUploader.getInstance(this.activity).upload(KenoSDKAPI.DefaultSDK().getUserId(), this.extendData, (time / 1000) + "", "keno");
        PhoneInfoUtil.isFirst = true;
        Looper.loop();

    }
}
