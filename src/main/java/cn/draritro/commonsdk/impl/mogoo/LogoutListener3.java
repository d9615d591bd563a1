/*
 * Logout callback for the plugin SDK; it only writes the result to the debug log.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.plugin.interfaces.SDKListener;

import cn.draritro.commonsdk.util.DebugLog;

class LogoutListener3 implements SDKListener<Object> {
	final DevSdkAdapter adapter;

	LogoutListener3(DevSdkAdapter join) {
		adapter = join;
	}

	@Override
	public void onFinish(Object result) {
		DebugLog.logDebug("退出回调--" + result);
	}
}
