/*
 * Runnable for a worker thread that reports a role login. It computes the seconds since
 * KkkSdkImpl's login started, sends that with KkkSdkImpl.uid and the tag "3k" to
 * ExtendDataReporter, then copies the role fields into a RoleData and submits it through
 * SdkCenterManger. It sets PhoneInfoUtil.isFirst back to true afterwards.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.RoleData;

	class RoleLoginTask implements Runnable {
		RoleLoginTask(KkkSdkImpl sdk, Activity activity, CommonSdkExtendData data) {
			this.sdk = sdk;
			this.activity = activity;
			this.data = data;
		}
		
		@Override
		public void run()
		  { 
			// Gives this worker thread a Looper, so code called below that needs one on the
			// current thread finds it.
			Looper.prepare();
		  
	    	// Integer division truncates to whole seconds: a login started 90,500 ms earlier gives
	    	// 90.
	    	long costTime = (System.currentTimeMillis() - KkkSdkImpl.getLoginTime())/1000;
	        ExtendDataReporter.getInstance(activity).reportExtendData(KkkSdkImpl.uid,data, (costTime) + "" , "3k");

			RoleData roleData = new RoleData();
			roleData.setRoleId(data.getRoleId());
			roleData.setRoleName(data.getRoleName());
			roleData.setRoleLevel(data.getRoleLevel());
			roleData.setServerId(data.getServceId());
			roleData.setServerName(data.getServceName());
			roleData.setUserMoney(data.getUserMoney());
			roleData.setVipLevel(data.getVipLevel());
			
			SdkCenterManger.getInstance().submitExtendDataRoleLogin(activity, roleData);
			DebugLog.logDebug("******kkk role logins******");
			PhoneInfoUtil.isFirst = true;
			// Because quitSafely runs before loop, loop only handles messages already due and then
			// returns, which ends the thread.
			Looper.myLooper().quitSafely();
			Looper.loop();
		  } 
		final  Activity activity;
		final  CommonSdkExtendData data;
		final  KkkSdkImpl sdk;
	}
