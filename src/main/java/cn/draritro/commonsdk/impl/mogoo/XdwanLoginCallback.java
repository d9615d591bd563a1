package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.xdwan.gamesdk.init.LoginCallBackListener;

class XdwanLoginCallback implements LoginCallBackListener{
	final XdwanAdapter owner;

	XdwanLoginCallback(XdwanAdapter owner){this.owner=owner;}

	@Override
	public void callback(int code, String userId, String userName) {
		if (code == 1) {
			XdwanAdapter.channel = userId;
			LoginManager.loginWithAccountAndGame(owner.activity, userId, userName, "youle", owner.callBack);
		} else {
			owner.notifyResult(-1);
		}
	}
}
