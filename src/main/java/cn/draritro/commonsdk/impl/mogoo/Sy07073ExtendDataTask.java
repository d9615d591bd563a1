package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class Sy07073ExtendDataTask implements Runnable {
	final Sy07073Sdk sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;

	Sy07073ExtendDataTask(Sy07073Sdk sdk, Activity activity, CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();

		long loginDuration = System.currentTimeMillis() - Sy07073Sdk.loginStartTime;

		// duration since login start is reported in seconds
		ExtendDataReporter.getInstance(this.activity).reportExtendData(Sy07073Sdk.uid, this.extendData, (loginDuration / 1000) + "", "07073");
		PhoneInfoUtil.isFirst = true;

		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
