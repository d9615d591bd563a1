/*
 * Forwards a dispatch result to the owning Sdk360Impl: non-empty data is logged and passed to
 * onLoginResult, while null or empty data makes the owner send callback code 2 instead.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.DebugLog;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class QihooDispatcherCallback2 implements IDispatcherCallback {
	final Sdk360Impl owner;

	QihooDispatcherCallback2(Sdk360Impl owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished(String data) {
		if (!TextUtils.isEmpty(data)) {
			DebugLog.logDebugWithTag(data, "commonSDK");
			this.owner.onLoginResult(data);
			return;
		}
		this.owner.sendCallbackCode(2);
	}
}
