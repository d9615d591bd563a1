/*
 * Reports extended game data to ExtendDataReporter on a worker thread, tagged "keno" with the Keno
 * SDK user id and whole seconds since KenoCommonSdk.loginTime. A Looper is set up around the call
 * and then shut down.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.bykernel.sdk.KenoSDKAPI;

class KenoExtendDataReporter implements Runnable {
    final KenoCommonSdk owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    KenoExtendDataReporter(KenoCommonSdk owner, Activity activity, CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Looper.prepare throws if the thread already has a Looper, so this must run on a fresh
        // thread.
        Looper.prepare();
        // time since the last login, reported in seconds
        long time = System.currentTimeMillis() - KenoCommonSdk.loginTime;
        // Integer division truncates, so 90500 ms since login is sent as "90".
        ExtendDataReporter.getInstance(this.activity).report(KenoSDKAPI.DefaultSDK().getUserId(), this.extendData, (time / 1000) + "", "keno");
        PhoneInfoUtil.isFirst = true;
        // With quitSafely called first, loop drains messages already due and then returns, letting
        // the thread finish.
        Looper.myLooper().quitSafely();
        Looper.loop();

    }
}
