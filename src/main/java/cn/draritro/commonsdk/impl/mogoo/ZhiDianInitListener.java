/*
 * Relays the SDK init outcome to the owner's callback, code -1 on failure, with the reason only
 * logged, and 0 on success.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.zhidian.gamesdk.listener.InitListener;
import com.zhidian.gamesdk.manager.ZhiDianManager;

class ZhiDianInitListener implements InitListener {
	final ZhiDianSdk owner;

	ZhiDianInitListener(ZhiDianSdk owner) {
		this.owner = owner;
	}

	@Override
	public void initFail(String reason) {
		DebugLog.logDebug("initfail->" + reason);
		this.owner.callback.initOnFinish("初始化失败", -1);
	}

	@Override
	public void initSuccess() {
		this.owner.callback.initOnFinish("初始化成功", 0);
		// The floating menu is shown only after a successful init, using the six menu entries set
		// in the ZhiDianSdk constructor.
		ZhiDianManager
				.showFloadButton(this.owner.activity, this.owner.menus);
	}
}
