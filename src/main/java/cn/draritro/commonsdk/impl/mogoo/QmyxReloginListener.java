package cn.draritro.commonsdk.impl.mogoo;

import com.haobangnet.gamesdk.QMYXCallbackListener;

class QmyxReloginListener
  implements QMYXCallbackListener<String>
{
  final QmyxSdkAdapter sdk;
  
  QmyxReloginListener(QmyxSdkAdapter paramQmyxSdkAdapter)
  {
    this.sdk = paramQmyxSdkAdapter;
  }
  
  public void handleReloginResult(int paramInt, String paramString)
  {
    switch (paramInt)
    {
    default: 
      return;
    case 1: 
      QmyxSdkAdapter.getCallBack(this.sdk).ReloginOnFinish("注销成功", 1);
    }
  }
  
  public void callback(int paramInt, String paramString)
  {
    handleReloginResult(paramInt, paramString);
  }
}
