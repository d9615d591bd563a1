/*
 * Runs on a worker thread started by submitExtendData. It reports role data to the common reporter
 * along with the seconds since login. It then submits the same server and role fields to the
 * platform's game log.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.yw.platform.YWPlatform;

class GameLogRunnable implements Runnable {
	final YaowanSdk owner;
	final Activity activity;
	final CommonSdkExtendData extendData;

	GameLogRunnable(YaowanSdk owner, Activity activity, CommonSdkExtendData extendData) {
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Gives this worker thread a Looper so that code running here can create handlers.
		Looper.prepare();
		// For example, a login at t and a current time of t+90500 ms gives 90 seconds; loginTime
		// stays 0 if neither login nor switchAccount has run.
		long seconds = (System.currentTimeMillis() - YaowanSdk.loginTime) / 1000;
		ExtendDataReporter.getInstance(this.activity).report(YaowanSdk.uid, this.extendData, seconds + "", "yaowan");

		String remark = "备注(进入游戏!)";
		DebugLog.logDebug("发送统计 ywSubmitGameLog");
		YWPlatform.getInstance().ywSubmitGameLog(this.activity, this.extendData.getServceId(), this.extendData.getServceName(), this.extendData.getRoleId(), this.extendData.getRoleName(), this.extendData.getRoleLevel(), remark, new GameLogCallback(this));
		PhoneInfoUtil.isFirst = true;
		// Quitting before loop lets loop handle only the messages already queued and then return,
		// so the thread can end.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
