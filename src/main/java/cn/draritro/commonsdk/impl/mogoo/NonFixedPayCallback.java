package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.yw.platform.YWCallBackListener;

class NonFixedPayCallback extends YWCallBackListener.OnPayProcessListener {

	final YaowanSdk owner;

	NonFixedPayCallback(YaowanSdk paramYaowanSdk) {
		this.owner = paramYaowanSdk;
	}

	@Override
	public void finishPayProcess(int paramInt) {
		if ((paramInt == 0) || (paramInt == -105)) {
			LoginManager.notifyChargeResult(this.owner.callBack, 0);
		} else
			LoginManager.notifyChargeResult(this.owner.callBack, -2);
	}
}
