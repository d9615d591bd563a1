/*
 * Maps a Toutiao pay result onto the common charge result: ret 0 reports 0 and any other code
 * reports -2. msg is ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.ss.android.sdk.pay.SSPayCallback;

class PayStatusCallback implements SSPayCallback {
  final ToutiaoSdk owner;

  PayStatusCallback(ToutiaoSdk owner) {
    this.owner = owner;
  }

  public void onPayResult(int ret, String msg) {
    if (ret == 0) {
      LoginManager.notifyChargeResult(owner.callBack, 0);
    } else {
      LoginManager.notifyChargeResult(owner.callBack, -2);
    }
  }
}
