/*
 * Reports extended game data for the logged-in user on whatever thread runs it, tagged with the
 * channel qmyx. The elapsed time since QmyxSdkAdapter's start time goes with the data, and
 * PhoneInfoUtil.isFirst is set afterwards.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class LoginBackTask
  implements Runnable
{
  final QmyxSdkAdapter sdk;
  final Activity activity;
  final CommonSdkExtendData extendData;
  
  LoginBackTask(QmyxSdkAdapter sdk, Activity activity, CommonSdkExtendData extendData)
  {
    this.sdk = sdk;
    this.activity = activity;
    this.extendData = extendData;
  }
  
  @Override
  public void run()
  {
    // The thread gets its own Looper for the report; calling quitSafely before loop makes loop
    // return once already queued messages are handled, instead of blocking the thread.
    Looper.prepare();
    // elapsed seconds since the recorded start time
    long seconds = (System.currentTimeMillis() - QmyxSdkAdapter.getStartTime()) / 1000L;
    // Whole seconds are sent as text: for example, 90500 ms elapsed gives "90".
    ExtendDataReporter.getInstance(this.activity).reportExtendData(CommonBackLoginInfo.getInstance().userId, this.extendData, seconds + "", "qmyx");
    PhoneInfoUtil.isFirst = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
