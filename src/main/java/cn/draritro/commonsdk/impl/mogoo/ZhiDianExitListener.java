/*
 * Listener handed to ZhiDianManager.exit by ZhiDianSdk.onDestroy; it only writes debug log lines
 * for exit failure or success and does nothing while exiting.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.zhidian.gamesdk.listener.ILogOutListener;

class ZhiDianExitListener implements ILogOutListener {
	final ZhiDianSdk owner;

	ZhiDianExitListener(ZhiDianSdk owner) {
		this.owner = owner;
	}

	@Override
	public void logoutFail() {
		DebugLog.logDebug("退出失败");
	}

	@Override
	public void logoutSuccess() {
		DebugLog.logDebug("退出成功");
	}

	@Override
	public void logouting() {
	}
}
