/*
 * Reports role data for the Kaopu channel on a worker thread. It sends the play time since login,
 * in seconds, through ExtendDataReporter and then sets PhoneInfoUtil.isFirst. If the Kaopu SDK
 * reports a logged-in user, it also passes the role level, server name, role name and numeric
 * server id to that SDK.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.kaopu.supersdk.api.KPSuperSDK;

class KaopuRoleReportTask implements Runnable {
	final KaopuSdk owner;

	final Activity activity;
	final CommonSdkExtendData extendData;

	KaopuRoleReportTask(KaopuSdk owner, Activity activity,
			CommonSdkExtendData extendData) {
		this.owner = owner;

		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Gives the worker thread its own Looper before the reporting calls.
		Looper.prepare();
		// Elapsed milliseconds since login; dividing by 1000 gives whole seconds, so 125500 ms is
		// sent as "125".
		long currentTimeMillis = System.currentTimeMillis()
				- KaopuSdk.getLoginTime();
		ExtendDataReporter.getInstance(activity).report(KaopuSdk.getUserId(),
				extendData, currentTimeMillis / 1000 + "",
				"kaopu");
		PhoneInfoUtil.isFirst = true;
		if (KPSuperSDK.isLogin()) {
			// A server id that is not numeric leaves server_id at 0 and is still reported.
			int server_id = 0;
			try {
				server_id = Integer.parseInt(extendData.getServceId());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			KPSuperSDK.setUserGameRole(activity, extendData.getRoleLevel(),
					extendData.getServceName(), extendData.getRoleName(),
					server_id);
		}
		// Quitting before loop lets loop return once pending messages are handled, so the thread
		// can finish.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
