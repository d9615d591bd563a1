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
  
  LoginBackTask(QmyxSdkAdapter paramQmyxSdkAdapter, Activity paramActivity, CommonSdkExtendData paramCommonSdkExtendData)
  {
    this.sdk = paramQmyxSdkAdapter;
    this.activity = paramActivity;
    this.extendData = paramCommonSdkExtendData;
  }
  
  @Override
  public void run()
  {
    Looper.prepare();
    // elapsed seconds since the recorded start time
    long l = (System.currentTimeMillis() - QmyxSdkAdapter.getStartTime()) / 1000L;
    ExtendDataReporter.getInstance(this.activity).reportExtendData(CommonBackLoginInfo.getInstance().userId, this.extendData, l + "", "qmyx");
    PhoneInfoUtil.isFirst = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
