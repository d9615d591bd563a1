/*
 * Reports extended game data for the "dangle" channel on a worker thread, with the seconds since
 * DownjoySdk.loginTime as the stage, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class DangleReportTask implements Runnable {
	final DownjoySdk sdk;

	// run 方法里面需要使用
	final CommonSdkExtendData extendData;

	final Activity activity;

	DangleReportTask(DownjoySdk sdk, Activity activity, CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.extendData = extendData;
		this.activity = activity;
	}

	public void run() {
		// Gives this thread a Looper while report runs; calling quitSafely before loop lets loop
		// drain already queued messages and return, so the thread ends.
		Looper.prepare();
		// 获得当前时间，处理游戏玩法记录并上报
		long currentTime = System.currentTimeMillis();
		long elapseTime = currentTime - DownjoySdk.loginTime;
		// Integer division truncates, so 125400 ms elapsed is sent as "125".
		ExtendDataReporter.getInstance(activity).report(DownjoySdk.loginUmid, extendData, elapseTime / 1000 + "",
				 "dangle");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
