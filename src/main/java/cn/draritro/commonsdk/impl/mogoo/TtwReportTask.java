/*
 * Reports extended data on a worker thread using TtwSdkAdapter's static login time and user id and
 * the adapter's channel name. It sends whole seconds since login, so 61999 ms becomes "61", then
 * sets PhoneInfoUtil's first-run flag.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class TtwReportTask implements Runnable {
	TtwReportTask(TtwSdkAdapter join, Activity activity2, CommonSdkExtendData extendData2) {
		this.adapter = join;
		this.activity = activity2;
		this.extendData = extendData2;
	}

	final TtwSdkAdapter adapter;
	final Activity activity;
	final CommonSdkExtendData extendData;

	@Override
	public void run() {
		Looper.prepare();
		long elapsedRealtime = System.currentTimeMillis() - TtwSdkAdapter.loginTime;
		ExtendDataReporter.getInstance(this.activity).report(TtwSdkAdapter.userId, this.extendData, (elapsedRealtime / 1000) + "", adapter.channelName);// 该数据代表用户登录或切换账号到游戏时间
		PhoneInfoUtil.isFirst = true;
		// quitSafely comes before loop, so loop handles queued messages and returns, letting the
		// thread finish.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
