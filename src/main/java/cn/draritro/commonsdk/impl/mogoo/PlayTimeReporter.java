/*
 * Runnable that sends the session's play time, in whole seconds since ZlzsSdk.loginStartTime, to
 * ExtendDataReporter under the hashed user id. It then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class PlayTimeReporter implements Runnable {
	private final CommonSdkExtendData extendData;
	private final Activity activity;
	private final ZlzsSdk owner;
	PlayTimeReporter(ZlzsSdk owner, Activity activity, CommonSdkExtendData extendData) {
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// prepare() throws if the thread already has a Looper, so this must run on a fresh worker
		// thread.
		Looper.prepare();
		// 上报自登录开始以来的游戏时长（秒）
		ExtendDataReporter.getInstance(activity).sendExtendData(ZlzsSdk.userId, extendData, (System.currentTimeMillis() - ZlzsSdk.loginStartTime) / 1000 + "", "zlzs");
		PhoneInfoUtil.isFirst = true;
		// Quitting before loop() makes loop() drain already-queued messages and return, so the
		// thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
