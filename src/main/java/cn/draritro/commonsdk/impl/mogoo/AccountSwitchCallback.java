/*
 * Passes the dispatcher's account-switch result to the owning Sdk360Impl: a non-empty data string
 * goes to onLoginResult, while null or empty data sends callback code 2 instead.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.DebugLog;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class AccountSwitchCallback implements IDispatcherCallback {


    final Sdk360Impl owner;

    AccountSwitchCallback(Sdk360Impl sdk360Impl) {
        owner = sdk360Impl;
    }

    @Override
    public void onFinished(String data) {
        DebugLog.logDebug("mAccountSwitchCallback, data is " + data);
        if (!TextUtils.isEmpty(data)) {
            owner.onLoginResult(data);
        } else {
            owner.sendCallbackCode(2);
        }
    }
}
