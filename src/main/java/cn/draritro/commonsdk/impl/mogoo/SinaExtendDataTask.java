/*
 * Sets up a Looper for the reporting call and sends the extend data under SinaSdkImpl.sinaUid with
 * the elapsed whole seconds; the thread must not already own a Looper, because prepare would
 * throw.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SinaExtendDataTask implements Runnable {

	final SinaSdkImpl owner;
	final Activity activity;
	final CommonSdkExtendData extendData;

	SinaExtendDataTask(SinaSdkImpl owner, Activity activity,
			CommonSdkExtendData data) {
		this.owner = owner;
		this.activity = activity;
		extendData = data;
	}

	public void run() {
		Looper.prepare();
		// 计算经过的时间
		long timeDiff = System.currentTimeMillis() - SinaSdkImpl.startTime;
		// The seconds value is floored, so 999 ms becomes "0".
		ExtendDataReporter.getInstance(activity).reportExtendData(
				SinaSdkImpl.sinaUid, extendData, timeDiff / 1000 + "",
				"sina");
		PhoneInfoUtil.isFirst = true;
		// Without this quit, loop would block the thread indefinitely.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
