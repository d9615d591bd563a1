/*
 * Translates an SDK payment result into a common charge notification: a successful result reports
 * code 0 and any other result reports -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.model.SGResult;

class LinyouPayCallBack
  implements SGPayCallBackInf
{
  final LinyouSdkImpl sdk;

  LinyouPayCallBack(LinyouSdkImpl sdk)
  {
    this.sdk = sdk;
  }
  public void onPay(SGResult result) {
    if (result.isOK()) {
      // The callback is read from the owning instance when the result arrives, so it is whatever
      // init stored, or null if init never ran.
      LoginManager.notifyChargeResult(this.sdk.callBack, 0);
    } else {
      LoginManager.notifyChargeResult(this.sdk.callBack, -2);
    }
  }
}
