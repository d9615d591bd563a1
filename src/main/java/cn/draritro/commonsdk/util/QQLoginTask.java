package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.QQuserInfo;

final class QQLoginTask
  implements Runnable
{
  final QQuserInfo userInfo;
  final String openId;
  final Activity activity;
  final String token;
  
  QQLoginTask(QQuserInfo paramQQuserInfo, String paramString1, Activity paramActivity, String paramString2)
  {
    this.userInfo = paramQQuserInfo;
    this.openId = paramString1;
    this.activity = paramActivity;
    this.token = paramString2;
  }
  
  public void run()
  {
    Looper.prepare();
    ExtendDataReporter.getInstance(LoginManager.activity).reportQqLogin(this.userInfo, this.openId);
    ExtendDataReporter.getInstance(this.activity).loginQq(this.userInfo, this.token, this.openId);
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
