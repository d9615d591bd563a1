/*
 * Passes the qmzs SDK initialisation result to the game callback's initOnFinish.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.qmzs.sdk.iface.IResponse;

class InitResponseListener
  implements IResponse<String>
{
  final QmzsSdkImpl core;
  
  InitResponseListener(QmzsSdkImpl sdk)
  {
    this.core = sdk;
  }
  
  public void handleInitResponse(int code, String msg, String data)
  {
    System.out.println("msg:" + msg);
    switch (code)
    {
    // Codes other than 200 and 201 are only logged, so the callback is not told about them.
    default: 
      return;
    case 200: 
      QmzsSdkImpl.getCallBack(this.core).initOnFinish("初始化成功", 0);
      return;
    case 201: 
      QmzsSdkImpl.getCallBack(this.core).initOnFinish("初始化失败,获取参数失败", -1);
    }
  }
  
  public void onResponse(int code, String msg, String data)
  {
    handleInitResponse(code, msg, data);
  }
}
