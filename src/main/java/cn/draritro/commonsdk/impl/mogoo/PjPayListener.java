/*
 * Forwards payment outcomes from the payment SDK's callback listener to LoginManager, using the
 * owning adapter's callback; each override runs the superclass handler before notifying.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.content.Context;
import android.os.Bundle;

import cn.draritro.commonsdk.util.LoginManager;

import com.paojiao.sdk.CallbackListener;
import com.paojiao.sdk.utils.Prints;

class PjPayListener extends CallbackListener
{
  /**
   * Supplies the callback that every charge result is delivered to.
   */
  final PaojiaoSdkAdapter owner;
  
  PjPayListener(PaojiaoSdkAdapter adapter, Context context)
  {
    super(context);
    owner = adapter;
  }
  
  @Override
  public void onError(Throwable throwable)
  {
    super.onError(throwable);
    // Errors report -2, the same code as cancellation, so receivers cannot tell them apart.
    LoginManager.notifyChargeResult(PaojiaoSdkAdapter.getCallback(owner), -2);
  }
  
  @Override
  public void onPaymentCancel(Bundle bundle)
  {
    Prints.d("PAY_CALL_BACK", "支付取消 info=" + bundle);
    super.onPaymentCancel(bundle);
    LoginManager.notifyChargeResult(PaojiaoSdkAdapter.getCallback(owner), -2);
  }
  
  @Override
  public void onPaymentSuccess(String result)
  {
    Prints.d("PAY_CALL_BACK", "PAY_SUCCESS_CALL_BACK");
    super.onPaymentSuccess(result);
    // Only success reports 0.
    LoginManager.notifyChargeResult(PaojiaoSdkAdapter.getCallback(owner), 0);
  }
}
