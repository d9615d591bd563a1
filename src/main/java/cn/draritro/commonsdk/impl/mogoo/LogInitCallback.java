/*
 * Init callback that only logs the result code and description and reports nothing further.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.sdk.api.InitCallBack;

final class LogInitCallback implements InitCallBack {
	@Override
	public void callback(int code, String desc) {
		DebugLog.logDebug("code: " + code + " ,desc: " + desc);
	}
}
