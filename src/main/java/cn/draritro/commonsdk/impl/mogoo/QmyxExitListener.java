package cn.draritro.commonsdk.impl.mogoo;

import android.widget.Toast;

import com.haobangnet.gamesdk.QMYXCallbackListener;

class QmyxExitListener
  implements QMYXCallbackListener<String>
{
  final QmyxSdkAdapter sdk;
  
  QmyxExitListener(QmyxSdkAdapter adapter)
  {
    this.sdk = adapter;
  }
  
  public void handleResult(int code, String msg)
  {
    switch (code)
    {
    default: 
      return;
    case 1: 
      QmyxSdkAdapter.getCallBack(this.sdk).exitViewOnFinish("退出成功", 0);
      return;
    case 3: 
      QmyxSdkAdapter.getCallBack(this.sdk).exitViewOnFinish("退出失败", -1);
      return;
    case -10: 
      Toast.makeText(QmyxSdkAdapter.getActivity(this.sdk), "没有初始化", 0).show();
      return;
    case -11: 
      Toast.makeText(QmyxSdkAdapter.getActivity(this.sdk), "没有登录", 0).show();
    }
  }
  
  public void callback(int code, String msg)
  {
    handleResult(code, msg);
  }
}
