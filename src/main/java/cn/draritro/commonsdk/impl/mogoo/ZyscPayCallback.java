package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

class ZyscPayCallback implements ZYRechargeListener {
	final ZyscSdkAdapter owner;

	ZyscPayCallback(ZyscSdkAdapter ap) {
		this.owner = ap;
	}

	@Override
	public void fail(PayParams params, String message) {
		LoginManager.notifyChargeResult(owner.callBack, -2);
	}

	@Override
	public void success(PayParams params, String message) {
		LoginManager.notifyChargeResult(owner.callBack, 0);
	}
}
