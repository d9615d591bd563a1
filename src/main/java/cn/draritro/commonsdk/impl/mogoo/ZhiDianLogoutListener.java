/*
 * Reports logout to the owner's callback with -1 on failure or 0 on success; only success clears
 * the owner's uid, and it does so after the callback has run.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.zhidian.gamesdk.listener.ILogOutListener;

class ZhiDianLogoutListener implements ILogOutListener {
	final ZhiDianSdk owner;

	ZhiDianLogoutListener(ZhiDianSdk owner) {
		this.owner = owner;
	}

	@Override
	public void logoutFail() {
		this.owner.callback.logoutOnFinish("登出失败", -1);
	}

	@Override
	public void logoutSuccess() {
		this.owner.callback.logoutOnFinish("登出成功", 0);
		this.owner.uid = "";
	}

	@Override
	public void logouting() {
	}
}
