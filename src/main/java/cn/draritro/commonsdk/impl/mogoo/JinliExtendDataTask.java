/*
 * Reports extended game data under the "jinli" tag, on whichever thread runs it. It uses
 * GioneeSdk's session key and the seconds since GioneeSdk's start time, and unlike the Gfan path
 * it reports without checking for an empty key or null data.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class JinliExtendDataTask implements Runnable {

	JinliExtendDataTask(
			Activity activity,
			CommonSdkExtendData extendData) {
		this.activity = activity;
		this.extendData = extendData;
	}

	private final Activity activity;
	private final CommonSdkExtendData extendData;

	@Override
	public void run() {
		Looper.prepare();
		long timeSpan = System.currentTimeMillis() - GioneeSdk.getStartTime();
		ExtendDataReporter.getInstance(activity).report(GioneeSdk.getSessionKey(),
				extendData, timeSpan / 1000 + "", "jinli");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
