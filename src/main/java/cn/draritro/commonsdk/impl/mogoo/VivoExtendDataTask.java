/*
 * Sends vivo behaviour data on a worker thread, first through the shared ExtendDataReporter with
 * the seconds since VivoSdk.getLoginTime(), then through VivoSdk.reportRoleData.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * vivo用户行为数据上报
 */
class VivoExtendDataTask implements Runnable {

	final VivoSdk sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;

	VivoExtendDataTask(VivoSdk vivoSdk,Activity activity, CommonSdkExtendData extendData) {
		this.sdk = vivoSdk;
		this.activity = activity;
		this.extendData = extendData;
	}
	
	@Override
	public void run() {
		// A Looper exists for the calls below; quitSafely before loop lets loop drain due messages
		// and return.
		Looper.prepare();
		
		long loginPeriod = System.currentTimeMillis() - VivoSdk.getLoginTime();
		// Login 65,400 ms ago gives 65400 / 1000 = "65" seconds.
		ExtendDataReporter.getInstance(this.activity).report(sdk.getUserId(), extendData,
				loginPeriod / 1000 + "", "vivo");

		PhoneInfoUtil.isFirst = true;
		DebugLog.logDebug("submitExtendData");
		// Role data goes to the vivo side after the shared report, using the same extendData.
		VivoSdk.reportRoleData(activity, extendData);
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
