/*
 * Handles Kaopu login results: cancel and failure both call owner.notifyLoginFailed, while success
 * stores the user id and user name, then hands them to LoginManager under the "kaopu" tag.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.kaopu.supersdk.model.UserInfo;

class KaopuLoginCallback implements KPLoginCallBack {

	final KaopuSdk owner;

	KaopuLoginCallback(KaopuSdk owner) {
		this.owner = owner;
	}

	@Override
	public void onLoginCanceled() {
		owner.notifyLoginFailed();
	}

	@Override
	public void onLoginFailed() {
		DebugLog.logDebug("onLoginFailed");
		owner.notifyLoginFailed();
	}

	@Override
	public void onLoginSuccess(UserInfo info) {
		// userId is static on KaopuSdk and so shared, while sessionId belongs to this owner and
		// holds the user name.
		KaopuSdk.userId = info.getUserid();
		owner.sessionId = info.getUsername();
		DebugLog.logDebug("onLoginSuccess uid=" + KaopuSdk.getUserId());
		LoginManager.loginWithAccountAndGame(KaopuSdk.getCurrentActivity(),
				KaopuSdk.getUserId(), KaopuSdk.getSessionId(owner), "kaopu",
				KaopuSdk.getCallBack(owner));
	}
}
