/*
 * Receives the server-choice result and writes its integer code to the debug log under the
 * "sendSdkData" tag; nothing else is done with the code.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.xdwan.gamesdk.init.ChooseSerCallBackListener;

class ServerChooseCallback implements ChooseSerCallBackListener {
	final ServerPassTask task;

	ServerChooseCallback(ServerPassTask task) {
		this.task = task;

	}

	@Override
	public void callback(int code) {
		DebugLog.logDebugWithTag(Integer.valueOf(code), "sendSdkData");
	}
}
