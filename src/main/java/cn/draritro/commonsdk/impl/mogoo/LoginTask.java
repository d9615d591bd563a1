/*
 * Reports extended game data for QmzsSdkImpl's current user, tagged with the channel qmzs,
 * together with the elapsed seconds since its start time. It then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class LoginTask
  implements Runnable
{
  final QmzsSdkImpl core;
  final Activity activity;
  final CommonSdkExtendData extendData;
  
  LoginTask(QmzsSdkImpl core, Activity activity, CommonSdkExtendData extendData)
  {
    this.core = core;
    this.activity = activity;
    this.extendData = extendData;
  }
  
  @Override
  public void run()
  {
    // The Looper is prepared and quit at once, so loop returns after handling messages queued
    // during the report; prepare throws if the running thread already has a Looper.
    Looper.prepare();
    // elapsed seconds since the recorded start time
    long seconds = (System.currentTimeMillis() - QmzsSdkImpl.getStartTime()) / 1000L;
    ExtendDataReporter.getInstance(this.activity).reportExtendData(QmzsSdkImpl.getUserId(), this.extendData, seconds + "", "qmzs");
    PhoneInfoUtil.isFirst = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
