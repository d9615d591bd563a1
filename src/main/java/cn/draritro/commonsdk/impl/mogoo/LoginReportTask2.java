/*
 * Sends extend data for a Duwan login on a worker thread, with the seconds elapsed since login
 * started. It gives the thread a Looper for the duration of the report.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class LoginReportTask2 implements Runnable {
	final DuwanSdkAdapter adapter;
	final Activity activity;
	final CommonSdkExtendData extendData;
	
	LoginReportTask2(DuwanSdkAdapter adapter, Activity activity, CommonSdkExtendData extendData) {
		this.adapter = adapter;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Gives this worker thread a Looper, so code in the reporter that needs one can run here.
		Looper.prepare();
		// Whole seconds since login() was called; for example, 125400 ms gives 125.
		long seconds = (System.currentTimeMillis()-DuwanSdkAdapter.loginStartTime)/1000;
		ExtendDataReporter.getInstance(activity).submitExtendData(DuwanSdkAdapter.accountId, extendData, seconds + "", "dw");
		PhoneInfoUtil.isFirst = true;
		// Quitting before loop() makes loop() handle only messages already due, then return, so
		// the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
