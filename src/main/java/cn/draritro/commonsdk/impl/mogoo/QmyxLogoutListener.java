package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.haobangnet.gamesdk.QMYXCallbackListener;

class QmyxLogoutListener
  implements QMYXCallbackListener<String>
{
  final QmyxSdkAdapter sdk;
  final Activity activity;
  final CommonSdkLoginInfo loginInfo;
  
  QmyxLogoutListener(QmyxSdkAdapter adapter, Activity activity, CommonSdkLoginInfo loginInfo)
  {
    this.sdk = adapter;
    this.activity = activity;
    this.loginInfo = loginInfo;
  }
  
  public void handleLoginResult(int code, String msg)
  {
    switch (code)
    {
    default: 
      return;
    case 1: 
      this.sdk.login(this.activity, this.loginInfo);
    }
  }
  
  public void callback(int code, String msg)
  {
    handleLoginResult(code, msg);
  }
}
