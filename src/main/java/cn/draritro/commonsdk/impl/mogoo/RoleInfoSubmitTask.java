/*
 * Reports role data with play time under the static login token and channel "3g", then submits
 * role id, name, level and server name to Game2324Manager, all on a fresh worker thread.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.jiubang.game2324.Game2324Manager;

class RoleInfoSubmitTask implements Runnable
{
	@Override
	public void run()
	{
		Looper.prepare();
		// Integer division truncates to whole seconds, e.g. 65432 ms gives "65".
		long playTime = System.currentTimeMillis() - GameLoginManager.loginTime;
		ExtendDataReporter.getInstance(activity).reportExtendData(GameLoginManager.loginToken,
				extendData, playTime / 1000 + "", "3g");
		PhoneInfoUtil.isFirst = true;
		Game2324Manager.getInstance().submitPlayerInfo(extendData.getRoleId(), extendData.getRoleName(), extendData.getRoleLevel(),extendData.getServceName());
		// Quitting before loop lets queued messages run, after which loop returns rather than
		// blocking.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

	RoleInfoSubmitTask(GameLoginManager owner, Activity activity,
			CommonSdkExtendData extendData)
	{
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	final Activity activity;
	final CommonSdkExtendData extendData;
	final GameLoginManager owner;
}
