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
  
  QmyxLogoutListener(QmyxSdkAdapter paramQmyxSdkAdapter, Activity paramActivity, CommonSdkLoginInfo paramCommonSdkLoginInfo)
  {
    this.sdk = paramQmyxSdkAdapter;
    this.activity = paramActivity;
    this.loginInfo = paramCommonSdkLoginInfo;
  }
  
  public void handleLoginResult(int paramInt, String paramString)
  {
    switch (paramInt)
    {
    default: 
      return;
    case 1: 
      this.sdk.login(this.activity, this.loginInfo);
    }
  }
  
  public void callback(int paramInt, String paramString)
  {
    handleLoginResult(paramInt, paramString);
  }
}
