/*
 * Runs on its own thread and reports extended data with the seconds since TokenAuthSdk's login
 * time, tagged "xmwan". It skips the report when there is no logged-in user id or no data, but
 * always sets PhoneInfoUtil.isFirst afterwards.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class UserDataUploadTask implements Runnable {

    final TokenAuthSdk sdk;

    final CommonSdkExtendData extendData;

    final Activity activity;

    UserDataUploadTask (TokenAuthSdk sdk, CommonSdkExtendData data, Activity activity) {

        this.sdk = sdk;
        this.extendData = data;
        this.activity = activity;
    }

    @Override
    public void run () {

        // Looper.prepare throws if this thread already has a Looper, so run must execute on a
        // fresh thread.
        Looper.prepare();

        long nowTime = System.currentTimeMillis();

        long onlineTime = nowTime - TokenAuthSdk.getLoginTime();

        if(!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)&&extendData!=null){
            // Elapsed milliseconds become whole seconds as text, so 90500 ms is sent as "90".
            ExtendDataReporter.getInstance(activity).reportExtendData(CommonBackLoginInfo.getInstance().userId, extendData, onlineTime/1000+"","xmwan");
        }
        PhoneInfoUtil.isFirst=true;
        // Quitting before loop makes loop return at once, so the thread ends instead of blocking.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
