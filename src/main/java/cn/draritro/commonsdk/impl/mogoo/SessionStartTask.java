/*
 * Runnable for a worker thread that reports the start of a session on the "ll" channel. It sends
 * the seconds elapsed since LiulianCommonSdk's start time with the stored login user id, sets
 * PhoneInfoUtil.isFirst to true, and then asks the sdk to report the game role.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SessionStartTask implements Runnable {
	SessionStartTask(LiulianCommonSdk sdk, Activity activity, CommonSdkExtendData data) {
		  this.sdk = sdk;
		  this.activity  = activity;
		  this.data = data;
	}
	
	@Override
	public void run()
	  {
		Looper.prepare();
		
    	// Elapsed milliseconds are truncated to whole seconds, for example 45,900 ms gives "45".
    	long costTime = (System.currentTimeMillis() - LiulianCommonSdk.getStartTime())/1000;
        ExtendDataReporter.getInstance(activity).reportExtendData(CommonBackLoginInfo.getInstance().userId,data, (costTime) + "" , "ll");
    	PhoneInfoUtil.isFirst = true;
        this.sdk.reportGameRole2(activity, data);
        // Quitting before loop lets loop drain only messages already due and then return, so the
        // thread finishes.
        Looper.myLooper().quitSafely();
        Looper.loop();
	  } 
	final  Activity activity;
	final  CommonSdkExtendData data;
	final  LiulianCommonSdk sdk;
}
