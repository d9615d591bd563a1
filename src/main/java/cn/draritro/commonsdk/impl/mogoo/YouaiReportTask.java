/*
 * Same reporting run as the ShouMeng task, but keyed by YouaiSdkAdapter.openId and tagged "syb".
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class YouaiReportTask implements Runnable {

	final YouaiSdkAdapter adapter;
	final Activity activity;
	final CommonSdkExtendData extendData;

	YouaiReportTask(YouaiSdkAdapter adapter, Activity activity,
			CommonSdkExtendData extendData) {
		this.adapter = adapter;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Integer division below truncates: 2500 ms elapsed is reported as "2".
		long time = System.currentTimeMillis() - adapter.loginStartTime;
		ExtendDataReporter
				.getInstance(activity)
				.report(YouaiSdkAdapter.openId, extendData, time / 1000 + "",
						"syb");
		PhoneInfoUtil.isFirst = true;
		// quitSafely first makes loop handle messages already due and then return rather than wait
		// forever.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
