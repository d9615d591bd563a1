/*
 * Turns the qmzs SDK payment response into a charge result for the game callback through
 * LoginManager.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.qmzs.sdk.iface.IResponse;
import com.qmzs.sdk.info.OrderInfo;

class OrderResponseListener
  implements IResponse<OrderInfo>
{
  final QmzsSdkImpl core;
  
  OrderResponseListener(QmzsSdkImpl sdk)
  {
    this.core = sdk;
  }
  
  public void handleOrderResponse(int code, String msg, OrderInfo orderInfo)
  {
    System.out.println("msg:" + msg);
    switch (code)
    {
    // Codes not listed are only logged; 400 reports 0, while 202, 302 and 401 through 405 each
    // report -2.
    default: 
      return;
    case 400: 
      LoginManager.notifyChargeResult(QmzsSdkImpl.getCallBack(this.core), 0);
      return;
    case 202: 
    case 302: 
    case 401: 
    case 402: 
    case 403: 
    case 404: 
    case 405: 
      LoginManager.notifyChargeResult(QmzsSdkImpl.getCallBack(this.core), -2);
    }
  }
  
  public void onResponse(int code, String msg, OrderInfo orderInfo)
  {
    handleOrderResponse(code, msg, orderInfo);
  }
}
