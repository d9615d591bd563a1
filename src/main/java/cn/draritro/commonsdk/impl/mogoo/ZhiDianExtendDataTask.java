/*
 * Reports the role's extend data under the owner's uid, tagged "y6", with the seconds since
 * ZhiDianSdk.loginTime. It then passes the server id to ZhiDianManager as the cp area. It sets
 * PhoneInfoUtil.isFirst and runs a Looper that is already told to quit.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.zhidian.gamesdk.manager.ZhiDianManager;

class ZhiDianExtendDataTask implements Runnable {
	final CommonSdkExtendData extendData;
	final Activity activity;
	final ZhiDianSdk owner;

	ZhiDianExtendDataTask(ZhiDianSdk owner,
			CommonSdkExtendData extendData, Activity activity) {
		this.owner = owner;
		this.extendData = extendData;
		this.activity = activity;

	}

	@Override
	public void run() {
		Looper.prepare();
		long now = System.currentTimeMillis();
		long loginTime = ZhiDianSdk.loginTime;
		long elapsed = now - loginTime;
		// With an empty uid or null data, nothing is reported and no cp area is set, but the flag
		// and Looper steps below still run.
		if ((!TextUtils.isEmpty(this.owner.uid)) && (this.extendData != null)) {
			// time since login is reported in seconds
			ExtendDataReporter.getInstance(this.activity).sendExtendData(this.owner.uid,
					extendData, elapsed / 1000 + "", "y6");
			// An empty server id leaves the cp area as it was.
			if (!TextUtils.isEmpty(this.extendData.getServceId()))
				ZhiDianManager.setCpArea(this.extendData.getServceId());
		}
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
