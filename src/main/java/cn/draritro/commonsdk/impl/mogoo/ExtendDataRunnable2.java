/*
 * Reports a player's extended data for the pada channel from a worker thread. It sends the owner
 * adapter's uid and the whole seconds since its static login time to ExtendDataReporter, and skips
 * the report when the uid is empty or the data is null.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataRunnable2 implements Runnable {
	final CommonSdkExtendData extendData;
	final PadaSdkAdapter owner;
	final Activity activity;
	ExtendDataRunnable2(PadaSdkAdapter yayawanSdkAdapter, CommonSdkExtendData extendData, Activity activity) {
		this.owner=yayawanSdkAdapter;
		this.extendData=extendData;
		this.activity=activity;
	}

	@Override
	public void run() {		
		Looper.prepare();
		// 在线时长
		long onlineTime = (System.currentTimeMillis() - PadaSdkAdapter.loginTime) / 1000;
		if (!TextUtils.isEmpty(owner.uid)) {
			if (extendData != null) {
				ExtendDataReporter.getInstance(activity).reportExtendData(owner.uid, extendData, onlineTime + "",
						"pada");
			}
		} 
		
		PhoneInfoUtil.isFirst = true;
		
		// Quitting before loop makes loop return instead of blocking, so the thread can end.
		Looper.myLooper().quitSafely();
		Looper.loop();	
	}
}
