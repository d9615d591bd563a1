/*
 * Passes the qmzs SDK exit response to the game callback, always calling exitViewOnFinish with the
 * same message.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.qmzs.sdk.iface.IResponse;

class GameExitListener3
  implements IResponse<String>
{
  final QmzsSdkImpl core;
  
  GameExitListener3(QmzsSdkImpl sdk)
  {
    this.core = sdk;
  }
  
  public void handleExitResponse(int code, String msg, String data)
  {
    // Code 500 reports status 0; every other code, including unknown ones, reports -2.
    if (code == 500)
    {
      QmzsSdkImpl.getCallBack(this.core).exitViewOnFinish("游戏退出", 0);
      return;
    }
    QmzsSdkImpl.getCallBack(this.core).exitViewOnFinish("游戏退出", -2);
  }
  
  public void onResponse(int code, String msg, String data)
  {
    handleExitResponse(code, msg, data);
  }
}
