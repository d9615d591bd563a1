package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.model.SGResult;

class PayCallBack2
  implements SGPayCallBackInf
{
  final LinyouSdkImpl sdk;

  PayCallBack2(LinyouSdkImpl sdk)
  {
    this.sdk = sdk;
  }
  public void onPay(SGResult result) {
    if (result.isOK()) {
      LoginManager.notifyChargeResult(this.sdk.callBack, 0);
    } else {
      LoginManager.notifyChargeResult(this.sdk.callBack, -2);
    }
  }
}
