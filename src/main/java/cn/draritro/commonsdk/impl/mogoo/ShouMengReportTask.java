/*
 * Runnable for a worker thread that reports extended data with whole seconds since login, tagged
 * "shoumeng", then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ShouMengReportTask implements Runnable {

	final ShouMengSdk sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;
	
	ShouMengReportTask(
				ShouMengSdk sdk,
				Activity activity, 
				CommonSdkExtendData extendData
			) {
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}
	@Override
	public void run() {
		// prepare throws if this thread already has a Looper, so run needs a thread without one.
		Looper.prepare();
		long time = System.currentTimeMillis() - sdk.getLoginStartTime();
		ExtendDataReporter
				.getInstance(activity)
				.report(sdk.getSdkAppId(), extendData, time / 1000 + "",
						"shoumeng");
		PhoneInfoUtil.isFirst = true;
		// Quitting before loop lets it deliver messages already due, then return instead of
		// blocking.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
