/*
 * Reports extended player data for the adapter's logged-in uid, tagged with channel "yyhui" and
 * whole seconds since the adapter's login start, then sets the shared first-time flag.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataTask11 implements Runnable{
	final YyhSdkAdapter owner;
    final Activity activity;
	final CommonSdkExtendData extendData;

	ExtendDataTask11(YyhSdkAdapter adapter, Activity activity, CommonSdkExtendData data) {
		owner = adapter;
        this.activity=activity;
        this.extendData=data;
	}

	@Override
	public void run() {
		Looper.prepare();

		// Elapsed milliseconds; integer division below gives whole seconds, e.g. 2500 ms becomes
		// "2".
		long logCurrentTime = System.currentTimeMillis() - owner.loginStartTime;
		ExtendDataReporter.getInstance(activity)
				.reportExtendData(owner.uid,
						extendData,
						logCurrentTime / 1000 + "", "yyhui");
		PhoneInfoUtil.isFirst = true;
		// Quit is queued before loop starts, so loop handles pending messages and then returns
		// instead of blocking.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
