/*
 * Maps QMYXSDK payment result codes onto LoginManager.notifyChargeResult for the owning adapter's
 * callback: code 1 reports 0 and code 3 reports -2. Code -11 shows a toast on the adapter's
 * current activity instead of reporting a result, and any other code does nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.widget.Toast;

import cn.draritro.commonsdk.util.LoginManager;

import com.haobangnet.gamesdk.QMYXCallbackListener;
import com.haobangnet.gamesdk.bean.OrderInfo;

class QmyxPayListener implements QMYXCallbackListener<OrderInfo>
{
  final QmyxSdkAdapter owner;
  
  QmyxPayListener(QmyxSdkAdapter adapter)
  {
    owner = adapter;
  }
  
  public void onPayResult(int code, OrderInfo orderInfo)
  {
    switch (code)
    {
    case 1: 
      LoginManager.notifyChargeResult(QmyxSdkAdapter.getCallBack(owner), 0);
      break;
    case 3: 
      LoginManager.notifyChargeResult(QmyxSdkAdapter.getCallBack(owner), -2);
      break;
    case -11: 
      // A duration of 0 is Toast.LENGTH_SHORT.
      Toast.makeText(QmyxSdkAdapter.getActivity(owner), "没有登录", 0).show();
      break;
    }
  }
  
  public void callback(int code, OrderInfo orderInfo)
  {
    onPayResult(code, orderInfo);
  }
}
