/*
 * When a Toutiao logout succeeds, marks the owner so the next switchAccount logs in directly.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.ss.android.login.sdk.LogoutCallback;

class LogoutFlagCallback implements LogoutCallback {
  final ToutiaoSdk owner;

  LogoutFlagCallback(ToutiaoSdk owner) {
    this.owner = owner;
  }

  public void onSuccess(boolean isBinded) {
    owner.needRelogin = true;
  }
}
