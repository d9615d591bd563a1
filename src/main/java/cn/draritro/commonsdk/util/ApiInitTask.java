package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;

final class ApiInitTask
  implements Runnable
{
  final String appId;
  final String appKey;
  final Activity activity;
  
  ApiInitTask(Activity paramActivity, String paramString1, String paramString2)
  {
    this.activity = paramActivity;
    this.appId = paramString1;
    this.appKey = paramString2;
  }
  
  public void run()
  {
    Looper.prepare();
    ExtendDataReporter.getInstance(this.activity).initApp(this.appId, this.appKey);
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
