/*
 * Completes ToutiaoSdk's switch-account path: once the logout it was given succeeds, it calls
 * login on the owner with the activity and login info captured at construction.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.ss.android.login.sdk.LogoutCallback;

class RelogoutCallback implements LogoutCallback {
  final ToutiaoSdk owner;
  final Activity activity;
  final CommonSdkLoginInfo loginInfo;

  RelogoutCallback(ToutiaoSdk owner, Activity activity, CommonSdkLoginInfo loginInfo) {
    this.owner = owner;
    this.activity = activity;
    this.loginInfo = loginInfo;
  }

  public void onSuccess(boolean isBinded) {
    owner.login(activity, loginInfo);
  }
}
