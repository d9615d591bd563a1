/*
 * Receives the account authorization result for ZhangyueSdk: success stores the open uid and
 * starts a ZhangyueCheckTask thread with the access token, while an error or unsuccessful result
 * reports -1 to the shared static callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.zhangyue.iReader.account.IAccountProviderListener;

class ZhangyueAccountListener implements IAccountProviderListener {
	final ZhangyueSdk owner;

	ZhangyueAccountListener(ZhangyueSdk owner) {
		this.owner = owner;
	}

	@Override
	public void onError(int errorCode) {
		Log.e("LOG", "ERROR:" + errorCode);
		LoginManager.notifyLoginResult(this.owner.activity, ZhangyueSdk.callback, -1);

	}

	@Override
	public void onResult(boolean success, String openUid,
			String accessToken) {
		if (success) {
			// This must be stored before the thread starts, because ZhangyueCheckTask reads the
			// static uid rather than a copy of it.
			ZhangyueSdk.uid = openUid;
			DebugLog.logDebug("授权成功，去服务器校验登陆 uid = " + ZhangyueSdk.uid);
			new Thread(new ZhangyueCheckTask(this, accessToken)).start();
			return;
		}
		LoginManager.notifyLoginResult(this.owner.activity, ZhangyueSdk.callback, -1);
	}
}
