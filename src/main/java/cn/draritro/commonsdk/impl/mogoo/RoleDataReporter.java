/*
 * Sends a player's role data from a background thread: it works out seconds played since the
 * channel's start time, reports the extend data, sets PhoneInfoUtil.isFirst, then passes role and
 * server fields to SFOnlineHelper.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;

class RoleDataReporter implements Runnable {
	
	final SnowfishChannel sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;
	
	RoleDataReporter(SnowfishChannel snowfishChannel, Activity activity, CommonSdkExtendData extendData){
		this.sdk = snowfishChannel;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Looper.prepare throws if this thread already has a Looper, so run needs a fresh thread.
		Looper.prepare();
		// Whole seconds, for example 125500 ms elapsed gives 125.
		long in_game_time = (System.currentTimeMillis() - SnowfishChannel.getStartTime())/1000;
		ExtendDataReporter.getInstance(activity).report(SnowfishChannel.getChannelUserId(), extendData, in_game_time+"", "linyouyj");
		PhoneInfoUtil.isFirst = true;
		
		SFOnlineHelper.setRoleData(SnowfishChannel.getActivity(sdk), extendData.getRoleId(), extendData.getRoleName(), extendData.getRoleLevel(), extendData.getServceId(), extendData.getServceName());
		
		// Quitting before loop lets loop handle messages already due, then return.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
