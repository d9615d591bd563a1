/*
 * Sends the logged-in player's server and role to the Umipay SDK and reports the same data, with
 * seconds since login, to the extend-data reporter, running on its own thread.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import net.ouwan.umipay.android.api.GameRolerInfo;
import net.ouwan.umipay.android.api.UmipaySDKManager;

class UmipayRoleUploader implements Runnable{
	final UmipayAdapter owner;final CommonSdkExtendData extendData;final Activity activity;UmipayRoleUploader(UmipayAdapter owner,CommonSdkExtendData extendData,Activity activity){this.owner=owner;this.extendData=extendData;this.activity=activity;}

	@Override
	public void run() {
		// Looper.prepare throws if this thread already has a looper, so run must be on a fresh
		// thread.
		Looper.prepare();
		// Milliseconds since login; integer division later turns 90500 into "90".
		long time=System.currentTimeMillis()- owner.loginTimestamp;
		// With no user or no data the upload is skipped, but the flag and looper teardown below
		// still run.
		if(owner.userInfo != null && extendData != null){
			GameRolerInfo gamerolerinfo=new GameRolerInfo();
			gamerolerinfo.setServerId(extendData.getServceId());
			gamerolerinfo.setServerName(extendData.getServceName());
			gamerolerinfo.setRoleId(extendData.getRoleId());
			gamerolerinfo.setRoleName(extendData.getRoleName());
			gamerolerinfo.setRoleLevel(extendData.getRoleLevel());
			UmipaySDKManager.setGameRolerInfo(activity, 1, gamerolerinfo);
			ExtendDataReporter.getInstance(activity).uploadExtendData(owner.userInfo.getOpenId(), extendData, time/1000+"", "umi");
		}
		PhoneInfoUtil.isFirst=true;
		// Quitting before loop lets loop handle messages already due and then return, so the
		// thread ends instead of blocking.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
