/*
 * Routes the outcome of a login request to ZenCoreSdk: the raw response to handleLoginResult,
 * errors to onLoginFailed.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

class LoginRequestListener implements RequestListener {
	final ZenCoreSdk zenSdk;

	LoginRequestListener(ZenCoreSdk zenSdk) {
		this.zenSdk = zenSdk;
	}

	public void onComplete(String response) {
		this.zenSdk.handleLoginResult(response);
	}

	public void onError(ZenException e) {
		DebugLog.logDebugWithTag(e.getErrorMessage() + "", 
				"login");
		// No error detail reaches onLoginFailed; only the log keeps the message.
		this.zenSdk.onLoginFailed();
	}
}
