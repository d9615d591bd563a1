/*
 * A worker-thread task for the yayawan adapter. When the owner's uid is non-empty, it reports
 * extended data with the seconds since YayawanSdkAdapter.loginTime. Then, whenever data is
 * present, it passes the role and server fields to YaYaWan.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.yayawan.main.YaYaWan;

class RoleDataRunnable implements Runnable {
	final CommonSdkExtendData extendData;
	final YayawanSdkAdapter owner;
	final Activity activity;
	RoleDataRunnable(YayawanSdkAdapter yayawanSdkAdapter, CommonSdkExtendData extendData, Activity activity) {
		this.owner=yayawanSdkAdapter;
		this.extendData=extendData;
		this.activity=activity;
	}

	@Override
	public void run() {		
		Looper.prepare();
		// 在线时长
		long onlineTime = (System.currentTimeMillis() - YayawanSdkAdapter.loginTime) / 1000;
		if (!TextUtils.isEmpty(owner.uid)) {
			if (extendData != null) {
				ExtendDataReporter.getInstance(activity).reportExtendData(owner.uid, extendData, onlineTime + "",
						"yayawan");
			}
		} 
		
			PhoneInfoUtil.isFirst = true;
			// Unlike the report above, this step runs even when the uid is empty.
			if (extendData != null) {
			YaYaWan.getInstance().setRoleData(activity,
					extendData.getRoleId(),
					extendData.getRoleName(),
					extendData.getRoleLevel(),
					extendData.getServceId(),
					extendData.getServceName());
			}
		// Calling quitSafely before loop lets loop return at once, so the thread can finish.
		Looper.myLooper().quitSafely();
		Looper.loop();	
	}
}
