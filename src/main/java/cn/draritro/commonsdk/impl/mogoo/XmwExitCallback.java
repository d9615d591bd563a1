/*
 * Converts the xmw dispatcher's exit code into a result on the TokenAuthSdk callback through
 * LoginManager.notifyChargeResult. Code 99 (cancel) reports -2 and code 0 (confirm) reports 0.
 * Code 1 and any other code report nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.xmwsdk.inface.XmwIDispatcherCallback;

class XmwExitCallback implements XmwIDispatcherCallback {
	final TokenAuthSdk sdk;
	XmwExitCallback(TokenAuthSdk sdk){
		this.sdk=sdk;
		
	}
	@Override
	public void onFinished(int code, String msg) {
		if (code == 99) {
			// 取消退出
			LoginManager.notifyChargeResult(TokenAuthSdk.getCallback(sdk), -2);
		} else if (code == 1) {
			// 1 不做处理
		} else if (code == 0) {
			// 确认退出
			LoginManager.notifyChargeResult(TokenAuthSdk.getCallback(sdk), 0);
		}
	}
}
