/*
 * Runs once on a worker thread to report role data with session play time, using YsdkChannel's
 * static login time, open id and channel.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class PlatformLoginReportTask implements Runnable
{
	@Override
	public void run()
	{
		// Looper.prepare throws if the thread already has a Looper, so this task needs a fresh
		// thread.
		Looper.prepare();
		long playTime = System.currentTimeMillis() - YsdkChannel.loginTime;
		ExtendDataReporter.getInstance(activity).reportExtendData(YsdkChannel.openId,
				extendData, playTime / 1000 + "", YsdkChannel.channel);
		PhoneInfoUtil.isFirst = true;
		// Quitting first makes loop handle messages already queued, then return instead of
		// blocking.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

	PlatformLoginReportTask(YsdkChannel owner, Activity activity,
			CommonSdkExtendData extendData)
	{
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	final Activity activity;
	final CommonSdkExtendData extendData;
	final YsdkChannel owner;
}
