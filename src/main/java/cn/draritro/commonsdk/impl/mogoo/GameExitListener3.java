package cn.draritro.commonsdk.impl.mogoo;

import com.qmzs.sdk.iface.IResponse;

class GameExitListener3
  implements IResponse<String>
{
  final QmzsSdkImpl core;
  
  GameExitListener3(QmzsSdkImpl paramQmzsSdkImpl)
  {
    this.core = paramQmzsSdkImpl;
  }
  
  public void handleExitResponse(int paramInt, String paramString1, String paramString2)
  {
    if (paramInt == 500)
    {
      QmzsSdkImpl.getCallBack(this.core).exitViewOnFinish("游戏退出", 0);
      return;
    }
    QmzsSdkImpl.getCallBack(this.core).exitViewOnFinish("游戏退出", -2);
  }
  
  public void onResponse(int paramInt, String paramString1, String paramString2)
  {
    handleExitResponse(paramInt, paramString1, paramString2);
  }
}
