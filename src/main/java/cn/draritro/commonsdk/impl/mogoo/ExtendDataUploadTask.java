/*
 * Uploads a game's extended data off the calling thread, tagged with the user id and the whole
 * seconds since the last login started.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataUploadTask implements Runnable {
	final Activity activity;
	final CommonSdkExtendData extendData;
	final CoolpadSdk sdk;

	ExtendDataUploadTask(CoolpadSdk sdk, Activity activity,
			CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();

		// Elapsed time is reported in whole seconds: 125400 ms becomes "125".
		long time = System.currentTimeMillis() - CoolpadSdk.loginStartTime;
		ExtendDataReporter.getInstance(activity).uploadExtendData(
				CommonBackLoginInfo.getInstance().userId, extendData, time / 1000
						+ "", "coolpad");
		PhoneInfoUtil.isFirst = true;

		// Calling quitSafely before loop means loop delivers only messages already due and then
		// returns, so the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
