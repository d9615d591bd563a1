/*
 * Reports role data for the FfSdk user with play time since FfSdk's login time and channel "xscm",
 * on a worker thread that has no Looper yet.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SdkLoginReportTask implements Runnable
{
	SdkLoginReportTask(FfSdk owner, Activity activity,
			CommonSdkExtendData extendData)
	{
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run()
	{
		// A second prepare on the same thread throws, so each run needs its own new thread.
		Looper.prepare();
		long playTime = System.currentTimeMillis() - FfSdk.getLoginTime();
		ExtendDataReporter.getInstance(activity).reportExtendData(FfSdk.getUserId(), extendData,
				playTime / 1000 + "", "xscm");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

	final Activity activity;
	final CommonSdkExtendData extendData;
	final FfSdk owner;
}
