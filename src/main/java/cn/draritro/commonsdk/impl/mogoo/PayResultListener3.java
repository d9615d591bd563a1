package cn.draritro.commonsdk.impl.mogoo;

import android.widget.Toast;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.tools.PayRequest;

class PayResultListener3
  implements IPayResultCallback
{
  final QixiaziSdk adapter;

  PayResultListener3(QixiaziSdk adapter)
  {
    this.adapter = adapter;
  }

  public void onPayResult(int flag, String signValue, String resultInfo)
  {
    if (1001 == flag)
    {
      DebugLog.logDebugWithTag("xx", "signValue = " + signValue);
      if (signValue == null)
      {
        DebugLog.logDebugWithTag("xx", "signValue is null ");
        Toast.makeText(QixiaziSdk.access$2900(this.adapter), "没有签名值", 1).show();
      }
      DebugLog.logDebugWithTag("yyy", signValue + " ");
      if (PayRequest.isLegalSign(signValue, QixiaziSdk.access$3500(this.adapter)))
      {
        DebugLog.logDebug("支付成功");
        Toast.makeText(QixiaziSdk.access$2900(this.adapter), "支付成功", 1).show();
      }
      else
      {
        DebugLog.logDebug("支付成功，但是验证签名失败");
      }
      LoginManager.notifyChargeResult(QixiaziSdk.access$3200(this.adapter), 0);
      return;
    }
    if (1003 == flag)
    {
      Toast.makeText(QixiaziSdk.access$2900(this.adapter), "取消支付", 1).show();
      DebugLog.logDebugWithTag("fang", "取消支付");
      LoginManager.notifyChargeResult(QixiaziSdk.access$3200(this.adapter), -2);
    }
  }
}
