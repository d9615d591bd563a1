package cn.draritro.commonsdk.impl.mogoo;

import com.qmzs.sdk.iface.IResponse;

class InitResponseListener
  implements IResponse<String>
{
  final QmzsSdkImpl core;
  
  InitResponseListener(QmzsSdkImpl paramQmzsSdkImpl)
  {
    this.core = paramQmzsSdkImpl;
  }
  
  public void handleInitResponse(int paramInt, String paramString1, String paramString2)
  {
    System.out.println("msg:" + paramString1);
    switch (paramInt)
    {
    default: 
      return;
    case 200: 
      QmzsSdkImpl.getCallBack(this.core).initOnFinish("初始化成功", 0);
      return;
    case 201: 
      QmzsSdkImpl.getCallBack(this.core).initOnFinish("初始化失败,获取参数失败", -1);
    }
  }
  
  public void onResponse(int paramInt, String paramString1, String paramString2)
  {
    handleInitResponse(paramInt, paramString1, paramString2);
  }
}
