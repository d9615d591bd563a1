/*
 * Reports extended data for the "360" channel on a worker thread. It sends the user id from
 * CommonBackLoginInfo and the whole seconds since Sdk360Impl's login start time, then passes the
 * same data to Sdk360Impl as an "enterServer" role report.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.api.ExtendDataReporter;

class Report360Task implements Runnable {
	Report360Task(Sdk360Impl reporter2, Activity activity2, CommonSdkExtendData extendData2) {
		this.reporter = reporter2;
		this.activity = activity2;
		this.extendData = extendData2;
	}

	final Sdk360Impl reporter;
	final Activity activity;
	final CommonSdkExtendData extendData;

	@Override
	public void run() {
		// 该数据代表用户登录或切换账号到游戏时间
		Looper.prepare();
		long elapsedRealtime = System.currentTimeMillis() - Sdk360Impl.getLoginStartTime();
		ExtendDataReporter.getInstance(this.activity).report(CommonBackLoginInfo.getInstance().userId, this.extendData, (elapsedRealtime / 1000) + "",
				"360");
		Sdk360Impl.reportRoleData(this.activity, "enterServer", this.extendData);
		// Quitting safely before loop lets loop drain queued messages and return, so the thread
		// can end.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
