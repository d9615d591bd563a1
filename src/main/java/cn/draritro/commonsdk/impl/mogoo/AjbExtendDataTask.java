/*
 * Sends extended data, tagged "ajb", with the seconds elapsed since startTime, once a user token
 * exists; then sets a shared flag and ends its thread's Looper.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class AjbExtendDataTask implements Runnable {
	final AjbSdkImpl sdk;
	final CommonSdkExtendData extendData;
	final Activity activity;
	AjbExtendDataTask(AjbSdkImpl sdk, CommonSdkExtendData extendData, Activity activity) {
		this.sdk = sdk;
		this.extendData = extendData;
		this.activity = activity;
	}

	@Override
	public void run() {
		Looper.prepare();
		// In milliseconds; 2500 becomes "2" below.
		long seconds = System.currentTimeMillis() - AjbSdkImpl.startTime;

		if (!TextUtils.isEmpty(sdk.userToken)) {
			if(extendData != null){
				
				ExtendDataReporter.getInstance(activity)
						.reportExtendData(sdk.userToken, extendData,
								seconds / 1000 + "", "ajb");
			}
		}
		// Set even when nothing was reported.
		PhoneInfoUtil.isFirst = true;
		// Quitting first makes loop() handle only already-due messages and return.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
	
	
}
