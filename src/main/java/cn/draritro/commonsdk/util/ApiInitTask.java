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
  
  ApiInitTask(Activity activity, String appId, String appKey)
  {
    this.activity = activity;
    this.appId = appId;
    this.appKey = appKey;
  }
  
  public void run()
  {
    Looper.prepare();
    ExtendDataReporter.getInstance(this.activity).initApp(this.appId, this.appKey);
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
