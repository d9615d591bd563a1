/*
 * Turns a payment-library result into toasts, logs and a charge-result code sent via LoginManager
 * to the callback held by the shared QixiaziSdk instance, whose activity and appKey it also reads.
 */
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
    // Flag 1001 is handled as success; a null signValue only shows a toast and still reaches the
    // signature check.
    if (1001 == flag)
    {
      DebugLog.logDebugWithTag("xx", "signValue = " + signValue);
      if (signValue == null)
      {
        DebugLog.logDebugWithTag("xx", "signValue is null ");
        Toast.makeText(this.adapter.activity, "没有签名值", 1).show();
      }
      DebugLog.logDebugWithTag("yyy", signValue + " ");
      if (PayRequest.isLegalSign(signValue, this.adapter.appKey))
      {
        DebugLog.logDebug("支付成功");
        Toast.makeText(this.adapter.activity, "支付成功", 1).show();
      }
      else
      {
        DebugLog.logDebug("支付成功，但是验证签名失败");
      }
      // Reports 0 whether or not the signature check passed.
      LoginManager.notifyChargeResult(this.adapter.callback, 0);
      return;
    }
    if (1003 == flag)
    {
      Toast.makeText(this.adapter.activity, "取消支付", 1).show();
      DebugLog.logDebugWithTag("fang", "取消支付");
      // Cancellation reports -2; any other flag produces no toast or notification.
      LoginManager.notifyChargeResult(this.adapter.callback, -2);
    }
  }
}
