/*
 * Reports the seconds since SogouSdk's login time under the tag "syzj", then sets
 * PhoneInfoUtil.isFirst; it needs a thread with no Looper, since Looper.prepare throws on a second
 * call.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SyzjStatTask implements Runnable {
	private final SogouSdk sdk;

	private final Activity activity;

	private final CommonSdkExtendData extendData;

	public SyzjStatTask(SogouSdk sdk, Activity activity, CommonSdkExtendData extendData) {
		super();
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}
	
	public void run() {
		Looper.prepare();
		// The integer division below truncates, so 61,800 ms becomes "61".
		long time = System.currentTimeMillis() - SogouSdk.getLoginTime();
		//上报时长
		ExtendDataReporter.getInstance(activity).report(SogouSdk.getUserId(), extendData, time/1000+"", "syzj");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
	
}
