/*
 * Reports role data for the Kugou channel on a worker thread. It sends KugouPlatform's user id and
 * the whole seconds elapsed since its login time through ExtendDataReporter, then sets
 * PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class KugouRoleReportTask implements Runnable {
	final KugouPlatform owner;

	final CommonSdkExtendData extendData;

	KugouRoleReportTask(KugouPlatform owner, CommonSdkExtendData extendData) {
		this.owner = owner;

		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		long currentTimeMillis = System.currentTimeMillis() - KugouPlatform.getLoginTime();
		ExtendDataReporter.getInstance(KugouPlatform.getContext(owner)).report(KugouPlatform.getUserId(), extendData, currentTimeMillis / 1000 + "", "kugou");
		PhoneInfoUtil.isFirst = true;
		// Quitting before loop lets loop return once pending messages are handled, so the worker
		// thread ends instead of blocking.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
