/*
 * Reports extended data with the seconds since start on a worker thread given its own Looper;
 * Looper.prepare throws if the thread already has one.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class BsjInitTask implements Runnable{
	final BsjSdkAdapter adapter;
	final Activity activity;
	final CommonSdkExtendData extendData;
	BsjInitTask(BsjSdkAdapter _adapter,Activity _activity,CommonSdkExtendData _extendData){
		this.adapter=_adapter;
		this.activity=_activity;
		this.extendData=_extendData;
	}
	@Override
	public void run() {
		Looper.prepare();
		long time=(System.currentTimeMillis()-BsjSdkAdapter.getStartTime())/1000;
		ExtendDataReporter.getInstance(activity).report(BsjSdkAdapter.getUid(), extendData, time+"", "bsj");
		PhoneInfoUtil.isFirst=true;
		// Quitting before loop drains messages already due, then lets loop return.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
