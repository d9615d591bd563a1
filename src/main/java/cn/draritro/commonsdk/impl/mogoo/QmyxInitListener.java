/*
 * Turns the QMYX SDK's init result code into an initOnFinish call on the owning QmyxSdkAdapter's
 * callback: code 1 reports 0, code -100 reports -1, and any other code reports nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.haobangnet.gamesdk.QMYXCallbackListener;

class QmyxInitListener implements QMYXCallbackListener<String>
{
  final QmyxSdkAdapter owner;
  
  QmyxInitListener(QmyxSdkAdapter adapter)
  {
    owner = adapter;
  }
  
  public void onInitResult(int code, String result)
  {
    switch (code)
    {
    default: 
      break;
    case 1: 
      QmyxSdkAdapter.getCallBack(owner).initOnFinish("初始化成功", 0);
      break;
    case -100: 
      QmyxSdkAdapter.getCallBack(owner).initOnFinish("初始化失败,获取参数失败", -1);
    }
  }
  
  /**
   * SDK entry point; it only delegates to onInitResult.
   */
  public void callback(int code, String result)
  {
    onInitResult(code, result);
  }
}
