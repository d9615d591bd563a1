/*
 * Reports extended game data for the "ddle" channel on a worker thread. It uses the adapter's
 * static login time and game user id, then sets the shared first-run flag in PhoneInfoUtil.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class DdleReportTask implements Runnable {
	DdleReportTask(DevSdkAdapter join, Activity activity2, CommonSdkExtendData extendData2) {
		this.adapter = join;
		this.activity = activity2;
		this.extendData = extendData2;
	}

	final DevSdkAdapter adapter;
	final Activity activity;
	final CommonSdkExtendData extendData;

	@Override
	public void run() {
		// Gives this worker thread a Looper for the report call.
		Looper.prepare();
		// Whole seconds are sent, so 125400 ms since login becomes "125" through integer division.
		long elapsedRealtime = System.currentTimeMillis() - DevSdkAdapter.loginTime;
		ExtendDataReporter.getInstance(this.activity).report(DevSdkAdapter.gameUserId, this.extendData, (elapsedRealtime / 1000) + "", "ddle");
		PhoneInfoUtil.isFirst = true;
		// quitSafely is called before loop, so loop handles any messages already queued and then
		// returns instead of blocking the thread.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
