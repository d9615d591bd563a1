/*
 * Runs on a worker thread with its own Looper: reports role data with seconds since login, then
 * sends the role fields to the pay SDK.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class AnFengRoleDataTask implements Runnable{
	final AnFengSdkAdapter adapter;
	final Activity activity;
	final CommonSdkExtendData extendData;
	AnFengRoleDataTask(AnFengSdkAdapter _adapter,Activity _activity,CommonSdkExtendData _extendData){
		this.adapter=_adapter;
		this.activity=_activity;
		this.extendData=_extendData;
	}
	@Override
	public void run() {
		Looper.prepare();
		// Truncated seconds; 90500 ms since login gives 90.
		long time=(System.currentTimeMillis()-AnFengSdkAdapter.getLoginTime())/1000;
		ExtendDataReporter.getInstance(activity).report(AnFengSdkAdapter.getUid(), extendData, time+"", "anfan");
		PhoneInfoUtil.isFirst=true;
		adapter.getPaySdk().setRoleData(activity, extendData.getRoleId(), extendData.getRoleName(),extendData.getRoleLevel(), extendData.getServceId(), extendData.getServceName());
		// Quitting first makes loop run messages already due, then return so the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
