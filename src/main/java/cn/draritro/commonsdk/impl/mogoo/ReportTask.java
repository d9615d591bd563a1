/*
 * Reports extended data tagged "jrtt" for the stored user id, with whole seconds elapsed since the
 * recorded login time, then sets the first-run flag on the phone info utility.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ReportTask implements Runnable {
  final ToutiaoSdk owner;
  final Activity activity;
  final CommonSdkExtendData extendData;

  ReportTask(ToutiaoSdk owner, Activity activity, CommonSdkExtendData extendData) {
    this.owner = owner;
    this.activity = activity;
    this.extendData = extendData;
  }

  public void run() {
    // Looper.prepare throws if this thread already has a Looper, so run this on a fresh worker
    // thread.
    Looper.prepare();
    // Integer division truncates, e.g. 90500 ms gives 90.
    long timeInSecond =
        (System.currentTimeMillis() - ToutiaoSdk.loginTime) / 1000;

    ExtendDataReporter.getInstance(activity).reportExtendData(ToutiaoSdk.userId, extendData,
        timeInSecond + "", "jrtt");
    PhoneInfoUtil.isFirst = true;
    // Quitting before loop() lets loop() handle messages already due and then return instead of
    // blocking.
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
