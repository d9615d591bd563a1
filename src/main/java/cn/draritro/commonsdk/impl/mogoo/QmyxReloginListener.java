package cn.draritro.commonsdk.impl.mogoo;

import com.haobangnet.gamesdk.QMYXCallbackListener;

class QmyxReloginListener
  implements QMYXCallbackListener<String>
{
  final QmyxSdkAdapter sdk;
  
  QmyxReloginListener(QmyxSdkAdapter adapter)
  {
    this.sdk = adapter;
  }
  
  public void handleReloginResult(int code, String msg)
  {
    switch (code)
    {
    default: 
      return;
    case 1: 
      QmyxSdkAdapter.getCallBack(this.sdk).ReloginOnFinish("注销成功", 1);
    }
  }
  
  public void callback(int code, String msg)
  {
    handleReloginResult(code, msg);
  }
}
