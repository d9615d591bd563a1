/*
 * Relays an AnFeng logout to the game's callback as an exit with code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.anfeng.pay.inter.LogoutCallback;

class AnFengLogoutListener implements LogoutCallback{
	final AnFengSdkAdapter owner;
	AnFengLogoutListener(AnFengSdkAdapter _this){
		this.owner=_this;
	}
	@Override
	public void onLogout() {
		owner.getCallBack().exitViewOnFinish("游戏退出", 0);
	}
}
