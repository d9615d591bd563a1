/*
 * Runnable that reports extended data for the owner's current user through ExtendDataReporter,
 * tagged "unipay", with whole seconds elapsed since SdkImpl.lastLoginTime, then sets
 * PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class UnipayExtendDataTask implements Runnable {
    final SdkImpl owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    UnipayExtendDataTask(SdkImpl owner, Activity activity, CommonSdkExtendData extendData) {
        super();
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {

        // Looper.prepare throws if this thread already has a looper, so run needs a thread without
        // one.
        Looper.prepare();
        long time = System.currentTimeMillis() - SdkImpl.lastLoginTime;
        ExtendDataReporter cData = ExtendDataReporter.getInstance(activity);
        // Integer division truncates, so 125400 ms elapsed is sent as "125".
        cData.submitExtendData(owner.userInfo.getUserId(), extendData, time / 1000 + "", "unipay");
        PhoneInfoUtil.isFirst = true;
        // Quitting before loop makes loop handle messages already due, then return rather than
        // block.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
