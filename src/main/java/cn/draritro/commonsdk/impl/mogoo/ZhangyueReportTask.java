/*
 * Sends the role's extend data under ZhangyueSdk.uid with the seconds since ZhangyueSdk.loginTime,
 * tagged "zhangyue", then sets PhoneInfoUtil.isFirst. It prepares a Looper and quits it before
 * looping, so the thread ends after pending messages.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ZhangyueReportTask implements Runnable {
	final CommonSdkExtendData extendData;
	final Activity activity;
	final ZhangyueSdk owner;

	ZhangyueReportTask(ZhangyueSdk owner,
			Activity activity, CommonSdkExtendData extendData) {
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;

	}

	@Override
	public void run() {
		// Throws if this thread already has a Looper.
		Looper.prepare();
		long now = System.currentTimeMillis();
		long loginTime = ZhangyueSdk.loginTime;
		// Dividing by 1000 below truncates, so 1999 ms since login becomes "1".
		long elapsed = now - loginTime;
		// time since login is reported in seconds
		ExtendDataReporter.getInstance(this.activity).sendExtendData(ZhangyueSdk.uid,
				extendData, elapsed / 1000 + "", "zhangyue");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
