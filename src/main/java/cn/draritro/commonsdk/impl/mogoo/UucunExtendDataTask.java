/*
 * Sends extended user data for the uucun channel on a worker thread, tagged with the seconds
 * elapsed since UucunSdk.loginTime, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class UucunExtendDataTask implements Runnable {

	final UucunSdk sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;

	UucunExtendDataTask(UucunSdk sdk,Activity activity, CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}
	
	@Override
	public void run() {
		// Gives this thread a Looper; because quitSafely runs before loop, loop handles only
		// messages already due and then returns, so the thread ends.
		Looper.prepare();
		// Whole seconds, by integer division: login 10,999 ms ago gives 10999 / 1000 = "10".
		long loginPeriod = System.currentTimeMillis() - UucunSdk.loginTime;
		ExtendDataReporter.getInstance(this.activity).report(UucunSdk.userId, extendData, loginPeriod/1000+"", "uucun");

		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
