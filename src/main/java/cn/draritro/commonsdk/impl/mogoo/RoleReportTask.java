/*
 * Runs on a worker thread to send a role's data after login. It reports the data with the seconds
 * since the last login call to ExtendDataReporter, tells the Jodo SDK the role has loaded, and
 * always resets the first-login flag.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.jodo.paysdk.JodoPlaySDKManager;

class RoleReportTask implements Runnable {

	final JodoSdkAdapter owner;
	final CommonSdkExtendData data;
	final Activity activity;

	RoleReportTask(JodoSdkAdapter owner, CommonSdkExtendData data, Activity activity) {
		this.owner = owner;
		this.data = data;
		this.activity = activity;
	}

	@Override
	public void run() {
		// Gives this worker thread a message queue of its own.
		Looper.prepare();
		// Milliseconds since the last login call; divided by 1000 for the report, so 90500 becomes
		// "90".
		long loginDuration=System.currentTimeMillis() - JodoSdkAdapter.loginTime;
		
		if (!TextUtils.isEmpty(owner.userId)) {
			if (data != null) {
				ExtendDataReporter.getInstance(activity).submitRoleData(owner.userId, data, loginDuration/1000+"","jodo");
				try {
					// A non-numeric role level makes parseInt throw; the catch skips only this
					// Jodo call, since the report above is already sent.
					JodoPlaySDKManager.onRoleLoaded(activity, data.getServceId(),
							data.getServceName(), data.getRoleName(),
							Integer.parseInt(data.getRoleLevel()), new RoleLoadedListener(this));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		PhoneInfoUtil.isFirst=true;
		// Quitting before loop lets loop deliver messages already due and then return, so the
		// thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
