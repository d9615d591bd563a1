/*
 * Handles Kaopu logout notices: a first call reports a finished account switch through
 * ReloginOnFinish with code 0, and later calls restart login instead.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.kaopu.supersdk.callback.KPLogoutCallBack;

class KaopuLogoutCallback implements KPLogoutCallBack {
	final KaopuAuthCallback authCallback;

	KaopuLogoutCallback(KaopuAuthCallback authCallback) {
		this.authCallback = authCallback;
	}

	@Override
	public void onLogout(boolean isFirstCall) {
		if (isFirstCall) {
			DebugLog.logDebug("onLogout");
			KaopuSdk.getCallBack(authCallback.owner).ReloginOnFinish("切换成功",
					0);
		} else {
			// 未唤起登录框
			DebugLog.logDebug("未唤起登录框");
			// The owner is reached through the auth callback that registered this handler.
			authCallback.owner.login(KaopuSdk.getCurrentActivity(), null);
		}
	}
}
