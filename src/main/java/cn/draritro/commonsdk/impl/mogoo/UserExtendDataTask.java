/*
 * Runnable started by XiaomiSdk.submitExtendData that reports extended player data for channel
 * "mi", using the logged-in uid and the seconds elapsed since login, off the calling thread.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class UserExtendDataTask implements Runnable {
    final XiaomiSdk sdk;
    final Activity activity;
    final CommonSdkExtendData extendData;

    UserExtendDataTask(XiaomiSdk sdk, Activity activity,
                       CommonSdkExtendData extendData) {
        this.sdk = sdk;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Needs a prior successful login, because account must be non-null; for example, 125400 ms
        // elapsed gives "125" after integer division.
        long t = System.currentTimeMillis() - XiaomiSdk.loginTime;
        ExtendDataReporter.getInstance(activity).reportExtendData(XiaomiSdk.account.getUid() + "",
                extendData, t / 1000 + "", "mi");

        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
