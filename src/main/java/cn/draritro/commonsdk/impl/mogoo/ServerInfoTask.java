/*
 * Runnable that, once the adapter has a non-empty uid and extend data is present, reports the role
 * data under channel "65" with seconds since login. It then passes server id, role level, server
 * name and role name as strings to _65PayManager.getServer. PhoneInfoUtil.isFirst is set whether
 * or not anything was sent.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.android.fanyue.sdk.manage._65PayManager;

class ServerInfoTask implements Runnable {

	private final Sdk65Adapter owner;
	private final CommonSdkExtendData extendData;
	private final Activity activity;

	ServerInfoTask(Sdk65Adapter sdk65Adapter, CommonSdkExtendData extendData, Activity activity) {
		owner = sdk65Adapter;
		this.extendData = extendData;
		this.activity = activity;
	}

	@Override
	public void run() {
		// Prepares a Looper for this worker thread so the SDK calls below have one.
		Looper.prepare();
		long time = System.currentTimeMillis() - Sdk65Adapter.loginTime;
		// 已登录时上报角色数据（附登录后经过的秒数），并同步区服信息
		if (!TextUtils.isEmpty(owner.uid)
				&& null != extendData) {
			ExtendDataReporter manager = ExtendDataReporter.getInstance(activity);
			manager.report(owner.uid, extendData, (time / 1000)
					+ "", "65");
			_65PayManager pm = _65PayManager.getInstance();
			pm.getServer(activity, extendData.getServceId() + "",
					extendData.getRoleLevel() + "",
					extendData.getServceName() + "",
					extendData.getRoleName() + "");
		}
		PhoneInfoUtil.isFirst = true;
		// quitSafely before loop() lets the loop drain pending messages and then return.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
