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
  
  QQLoginTask(QQuserInfo userInfo, String openId, Activity activity, String token)
  {
    this.userInfo = userInfo;
    this.openId = openId;
    this.activity = activity;
    this.token = token;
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
