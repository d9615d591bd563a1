/*
 * Relays the Kaopu SDK's authorization result to the owner's CommonSdkCallBack as an init result,
 * and after a success registers a logout handler tied to this callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.callback.KPAuthCallBack;
import com.kaopu.supersdk.callback.KPLogoutCallBack;

class KaopuAuthCallback implements KPAuthCallBack {

	final KaopuSdk owner;

	KaopuAuthCallback(KaopuSdk owner) {
		this.owner = owner;
	}

	@Override
	public void onAuthFailed() {
		DebugLog.logDebug("onAuthFailed");
		KaopuSdk.getCallBack(owner).initOnFinish("初始化失败,获取参数失败",
				-1);
	}

	@Override
	public void onAuthSuccess() {
		DebugLog.logDebug("onAuthSuccess");
		KaopuSdk.getCallBack(owner).initOnFinish("初始化成功", 0);
		// register
		KPLogoutCallBack callback = new KaopuLogoutCallback(this);
		KPSuperSDK.registerLogoutCallBack(callback);
	}
}
