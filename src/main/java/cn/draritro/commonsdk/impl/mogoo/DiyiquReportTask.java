/*
 * Reports extended game data for the "diyiqu" channel on a worker thread, using DiyiquSdk.userId
 * and the seconds since DiyiquSdk.startTime as the stage, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class DiyiquReportTask implements Runnable {
	// run 方法里面需要使用
	final CommonSdkExtendData extendData;

	final DiyiquSdk sdk;
	
	final Activity activity;

	DiyiquReportTask(DiyiquSdk sdk,Activity activity, CommonSdkExtendData extendData) {
		this.extendData = extendData;
		this.sdk = sdk;
		this.activity = activity;
	}

	public void run() {
		// Gives this thread a Looper while report runs; calling quitSafely before loop lets loop
		// drain queued messages and return, so the thread ends.
		Looper.prepare();
		// 获得当前时间，处理游戏玩法记录并上报
		long currentTime = System.currentTimeMillis();
		long elapseTime = currentTime - DiyiquSdk.startTime;
		// Integer division truncates, so 125400 ms elapsed is sent as "125".
		ExtendDataReporter.getInstance(activity).report(DiyiquSdk.userId, extendData, elapseTime / 1000 + "",
				 "diyiqu");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
