/*
 * Runs on its own thread to send a player's extended data through ExtendDataReporter for the
 * "qixiazi" channel, with the seconds elapsed since QixiaziSdk.loginTime, then sets
 * PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataTask10
  implements Runnable
{
  final QixiaziSdk adapter;
  final Activity activity;
  final CommonSdkExtendData extendData;

  ExtendDataTask10(QixiaziSdk adapter, Activity activity, CommonSdkExtendData extendData)
  {
    this.adapter = adapter;
    this.activity = activity;
    this.extendData = extendData;
  }

  @Override
  public void run()
  {
    // The worker thread has no Looper until this call; quitSafely before loop makes loop handle
    // only messages already due and then return, so the thread can finish.
    Looper.prepare();
    ExtendDataReporter.getInstance(this.activity).report(QixiaziSdk.userId, this.extendData, (System.currentTimeMillis() - QixiaziSdk.loginTime) / 1000L + "", "qixiazi");
    PhoneInfoUtil.isFirst = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
