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
  
  LoginTask(QmzsSdkImpl paramQmzsSdkImpl, Activity paramActivity, CommonSdkExtendData paramCommonSdkExtendData)
  {
    this.core = paramQmzsSdkImpl;
    this.activity = paramActivity;
    this.extendData = paramCommonSdkExtendData;
  }
  
  @Override
  public void run()
  {
    Looper.prepare();
    // elapsed seconds since the recorded start time
    long l = (System.currentTimeMillis() - QmzsSdkImpl.getStartTime()) / 1000L;
    ExtendDataReporter.getInstance(this.activity).reportExtendData(QmzsSdkImpl.getUserId(), this.extendData, l + "", "qmzs");
    PhoneInfoUtil.isFirst = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
