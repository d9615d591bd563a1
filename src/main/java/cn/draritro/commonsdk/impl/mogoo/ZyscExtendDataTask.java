package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ZyscExtendDataTask implements Runnable {
	final Activity activity;
	final CommonSdkExtendData extendData;
	final ZyscSdkAdapter owner;

	ZyscExtendDataTask(ZyscSdkAdapter sp, Activity activity,
			CommonSdkExtendData extendData) {
		this.owner = sp;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		long millis = System.currentTimeMillis() - ZyscSdkAdapter.loginStartTime;
		ExtendDataReporter.getInstance(activity).reportExtendData(ZyscSdkAdapter.uid,
				extendData, millis / 1000 + "", "zysc");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
