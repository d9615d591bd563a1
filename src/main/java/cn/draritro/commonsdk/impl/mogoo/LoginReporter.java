/*
 * Runnable started by LenovoSdk.submitExtendData on a worker thread. It sends the role data, the
 * logged-in user id and the seconds since the last login to ExtendDataReporter under the "lenovo"
 * channel, then resets isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class LoginReporter implements Runnable {
    final Activity activity;
    final LenovoSdk owner;
    final CommonSdkExtendData extendData;

    LoginReporter(LenovoSdk sdk, Activity act, CommonSdkExtendData data) {
        owner = sdk;
        activity = act;
        extendData = data;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Integer division truncates: login at 1000 ms and now at 62500 ms gives 61500 / 1000 = 61
        // seconds.
        long eventTime = System.currentTimeMillis() - LenovoSdk.loginTime;
        ExtendDataReporter.getInstance(activity).report(
                CommonBackLoginInfo.getInstance().userId,
                extendData,
                (eventTime / 1000) + "",
                LenovoSdk.channelName);

        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
