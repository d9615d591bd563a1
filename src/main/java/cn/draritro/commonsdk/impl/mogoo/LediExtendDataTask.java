/*
 * Run on a thread that has no Looper yet, reports the extend data with the whole seconds since
 * LediSdkImpl.startTime, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class LediExtendDataTask implements Runnable {

	final LediSdkImpl owner;
	final CommonSdkExtendData extendData;

	LediExtendDataTask(LediSdkImpl owner, CommonSdkExtendData data) {
		this.owner = owner;
		extendData = data;
	}

	public void run() {
		Looper.prepare();
		// 计算经过的时间
		long timeDiff = System.currentTimeMillis() - LediSdkImpl.startTime;
		// Integer division drops the remainder, so 2500 ms is sent as "2".
		ExtendDataReporter.getInstance(owner.activity).reportExtendData(
				owner.userId, extendData, timeDiff / 1000 + "",
				"44755");
		PhoneInfoUtil.isFirst = true;
		// Quitting before loop makes loop run only the messages already due and then return.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
