package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.yw.platform.YWCallBackListener;
import com.yw.platform.YWPlatform;

class YaowanSwitchAccountCallback extends YWCallBackListener.OnSwitchAccountListener {

	final YaowanSdk owner;

	YaowanSwitchAccountCallback(YaowanSdk owner) {
		this.owner = owner;
	}

	@Override
	public void onSwitchAccount(int code) {
		switch (code) {
		case 0:

			YaowanSdk.uid = "" + YWPlatform.getInstance().ywGetUid();
			LoginManager.loginWithAccountAndGame(owner.activity, YaowanSdk.uid, "", "yaowan", owner.callBack);
			YWPlatform.getInstance().ywFloatMenuView(owner.activity);
		default:
			break;
		}
	}

}
