/*
 * Reports a role login on its own thread. It sends the extend data, the whole seconds since the
 * owner's login start and the channel name, then passes server and role details to gameRoleLogin
 * and sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.fanyue.fygamesdk.FanyueManager;

class FanyueRoleLoginTask implements Runnable {
	final FanyueSdkAdapter owner;
	private final Activity activity;
	private final CommonSdkExtendData extendData;

	FanyueRoleLoginTask(FanyueSdkAdapter _owner, Activity activity,
			CommonSdkExtendData extendData) {
		owner = _owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Looper.prepare throws if this thread already has a Looper, so each run needs a thread
		// without one.
		Looper.prepare();//创建消息队列
		// 提交角色数和用户信息
		long time = System.currentTimeMillis() - owner.loginStartTime;
		ExtendDataReporter.getInstance(activity).reportExtendData(owner.userId,
				extendData, time / 1000 + "", owner.channelName);
		// Server id and role level must be numeric strings, or Integer.parseInt throws
		// NumberFormatException.
		FanyueManager.getInstance(activity).gameRoleLogin(
				Integer.parseInt(extendData.getServceId()),
				extendData.getServceName(), extendData.getRoleId(),
				extendData.getRoleName(),
				Integer.parseInt(extendData.getRoleLevel()));
		PhoneInfoUtil.isFirst=true;
		// Quitting before loop lets loop handle already queued messages and then return, so the
		// thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
