/*
 * Reports extend data for the logged-in user, with the seconds elapsed since login, then submits
 * role data and sets a first-run flag; it prepares a Looper on its thread.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SubmitExtendDataTask implements Runnable {
	final Activity activity;
	final CommonSdkExtendData extendData;
	final  MomoSdk sdk;

	SubmitExtendDataTask(MomoSdk sdk, Activity activity,
			CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Looper.prepare throws if this thread already has a Looper, so run this on a new worker
		// thread.
		Looper.prepare();
		// Milliseconds since login; for example, 65400 becomes "65" below.
		long loginSpace = System.currentTimeMillis() - MomoSdk.loginTime;
		if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
			ExtendDataReporter.getInstance(activity).submitExtendData(
					CommonBackLoginInfo.getInstance().userId, extendData,
					loginSpace / 1000 + "", "momo");
			// 1: 进入服务器
			MomoSdk.submitRoleData(1, extendData);
		}
		PhoneInfoUtil.isFirst = true;
		// Quitting before loop makes loop return once queued messages are handled, so the thread
		// ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
