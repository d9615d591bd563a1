/*
 * After the splash animation ends, initializes the payment SDK with the adapter's app id, then
 * reports init success with code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.appchina.usersdk.SplashListener;
import com.iapppay.mpay.ifmgr.SDKApi;

class SplashCallback implements SplashListener {
	final YyhSdkAdapter owner;

	SplashCallback(YyhSdkAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onAnimOver() {

		DebugLog.logDebug("appid---"+owner.appId);
		SDKApi.init(owner.activity, 1, owner.appId);
		owner.callBack.initOnFinish("初始化成功", 0);
	}
}
