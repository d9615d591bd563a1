/*
 * Runs on a worker thread and reports the role data for the logged-in user, together with the
 * seconds elapsed since login. It also records the server id on the operate center when one
 * exists.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class OperateExtendDataTask implements Runnable {
	final OperateSdkImpl owner;
	final CommonSdkExtendData extendData;
	final Activity activity;

	OperateExtendDataTask(OperateSdkImpl ownerParam, CommonSdkExtendData extendDataParam, Activity activityParam) {
		owner = ownerParam;
		extendData = extendDataParam;
		activity = activityParam;
	}

	@Override
	public void run() {
		// Gives the worker thread a Looper during reporting. Calling quitSafely before loop makes
		// the loop return right away instead of blocking the thread.
		Looper.prepare();
		// Sent as whole seconds, so 125400 ms becomes "125".
		long expendTime = System.currentTimeMillis() - OperateSdkImpl.loginTime;
		if (!TextUtils.isEmpty(OperateSdkImpl.getUserId(owner)) && extendData != null) {
			ExtendDataReporter.getInstance(activity).reportExtendData(OperateSdkImpl.getUserId(owner), extendData,
					(expendTime / 1000) + "", "4399");
			PhoneInfoUtil.isFirst = true;
			// 记录游戏区
			if (owner.operateCenter != null) {
				owner.operateCenter.setServer(extendData.getServceId() + "");
			}
		}

		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
