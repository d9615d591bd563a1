/*
 * Reports extended game data for the "doudou" channel on a worker thread, with the whole seconds
 * since FhSdk.loginTime as the stage, then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class DoudouReportTask implements Runnable {
	// run 方法里面需要使用
	final CommonSdkExtendData extendData;
	
	final FhSdk sdk;

	final Activity activity;
	
	DoudouReportTask(FhSdk sdk, CommonSdkExtendData extendData,Activity activity) {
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
		long t = currentTime - FhSdk.loginTime;
		// With an empty user id or null data nothing is sent, but isFirst is still set and the
		// looper still quits.
		if (!TextUtils.isEmpty(sdk.userId)) {
			// 上传数据 参数说明： userId 用户Id, extendData 对象中提供的统计游戏参数,stage
			// 游玩的阶段标记，此处记录的是时间（即以秒为单位的持续游玩时间） channel  渠道号
			if (extendData != null) {
				ExtendDataReporter.getInstance(activity).report(sdk.userId,
						extendData, t / 1000 + "", "doudou");
			}
		}
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
