/*
 * Sends the logged-in duration in seconds, measured from SdkContext's login time, under the tag
 * "sogou", then sets PhoneInfoUtil.isFirst; run must run on a thread without a Looper, or
 * Looper.prepare throws.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SogouStatTask implements Runnable {
	private final SdkContext sdk;
	private final Activity activity;
	private final CommonSdkExtendData extendData;
	public SogouStatTask(SdkContext sdk, Activity activity,
			CommonSdkExtendData extendData) {
		super();
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}
	public void run() {
		Looper.prepare();
		// Elapsed milliseconds; dividing by 1000 below drops the remainder, so 999 ms is reported
		// as "0".
		long time = System.currentTimeMillis() - SdkContext.getLoginTime();
		//上报时长
		ExtendDataReporter.getInstance(activity).report(SdkContext.getUserId(), extendData, time/1000+"", "sogou");
		PhoneInfoUtil.isFirst = true;
		// Calling quitSafely first makes the loop below drain the messages already queued and then
		// exit.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
	
}
