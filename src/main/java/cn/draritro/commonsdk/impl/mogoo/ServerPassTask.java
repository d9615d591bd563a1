/*
 * Reports the role's extend data with the seconds since XdwanAdapter's start timestamp, then
 * passes server id, role name and role level to XDwanGameSdk with a ServerChooseCallback bound to
 * this task. It sets PhoneInfoUtil.isFirst afterwards and runs a Looper that ends at once.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.xdwan.gamesdk.XDwanGameSdk;
import com.xdwan.gamesdk.bean.SerInfo;

class ServerPassTask implements Runnable {
	final CommonSdkExtendData extendData;
	final Activity activity;
	final XdwanAdapter owner;

	ServerPassTask(XdwanAdapter owner,
			Activity activity, CommonSdkExtendData extendData) {
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;

	}

	@Override
	public void run() {
		// Gives this thread a Looper for SDK calls that may need one; Looper.prepare throws if the
		// thread already has a Looper.
		Looper.prepare();
		long now = System.currentTimeMillis();
		long loginTime = XdwanAdapter.startTimestamp;
		// Integer division below drops the remainder, so 65432 ms is sent as "65".
		long elapsed = now - loginTime;
		// time since login is reported in seconds
		ExtendDataReporter.getInstance(this.activity).sendExtendData(XdwanAdapter.channel,
				extendData, elapsed / 1000 + "", "youle");
		SerInfo serInfo = new SerInfo();
		// Server id and role level must be numeric strings, or Integer.valueOf throws
		// NumberFormatException before the SDK is called.
		serInfo.setServerId(Integer.valueOf(this.extendData.getServceId()));
		serInfo.setGameRole(this.extendData.getRoleName());
		serInfo.setRoleLevel(Integer.valueOf(this.extendData.getRoleLevel()));
		XDwanGameSdk.getInstance(this.activity).passSerInfo(serInfo,
				new ServerChooseCallback(this));
		PhoneInfoUtil.isFirst = true;
		// Quitting before loop() lets the loop handle messages already due and then return, so
		// run() ends instead of blocking.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
