/*
 * Runnable that uploads extended data for the "tianwan" channel on the thread that runs it, along
 * with the shared uid and the whole seconds since login, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class TianwanExtendDataTask implements Runnable
{
    final TianwanSdk outer;
    final Activity activity;
    final CommonSdkExtendData extendData;

    TianwanExtendDataTask(TianwanSdk uncSdk, Activity activity, CommonSdkExtendData extendData)
    {
        this.outer = uncSdk;
        this.activity = activity;
        this.extendData = extendData;
    }

    public void run()
    {
        // The thread needs its own Looper for the upload call; prepare throws if the thread
        // already has one, so this must not run on the main thread.
        Looper.prepare();
        // Integer division truncates: a login 10,999 ms ago gives 10.
        long valueAddedTime = (System.currentTimeMillis() - TianwanSdk.loginTime) / 1000;
        ExtendDataReporter.getInstance(this.activity).uploadExtendData(TianwanSdk.uid, this.extendData, valueAddedTime + "", "tianwan");
        PhoneInfoUtil.isFirst = true;
        // Quitting before loop() makes the loop run only the messages already due and then return,
        // so the thread can end.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
