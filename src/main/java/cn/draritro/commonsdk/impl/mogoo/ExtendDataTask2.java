/*
 * Runnable that reports role extend data for the adapter's username and channel name, tagged with
 * whole seconds since login, and then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataTask2 implements Runnable {
	private final YuewanSdkAdapter owner;
	private final Activity activity;
	private final CommonSdkExtendData extendData;

	ExtendDataTask2(YuewanSdkAdapter yuewanSdkAdapter, Activity act, CommonSdkExtendData extendData) {
		this.owner = yuewanSdkAdapter;
		this.activity = act;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		long time = System.currentTimeMillis() - YuewanSdkAdapter.loginTime;
		// 上报角色数据，附登录后经过的秒数
		ExtendDataReporter manager = ExtendDataReporter.getInstance(activity);
		// Integer division truncates the elapsed time; for example, 4500 ms since login is sent as
		// "4".
		manager.report(YuewanSdkAdapter.username, extendData, (time / 1000) + "", owner.channelName);
		PhoneInfoUtil.isFirst = true;
		// Quitting before loop() makes loop() handle only messages already due and then return, so
		// run() ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
};
