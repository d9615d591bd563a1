/*
 * Maps AnFeng payment outcomes onto LoginManager charge results. Success reports 0, while cancel
 * and failure both report -1, so the two look the same to the game. The matchid argument is not
 * used.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.anfeng.pay.inter.PayCallback;

// 安丰支付回调
class AnFengPayListener implements PayCallback{
	final AnFengSdkAdapter owner;
	AnFengPayListener(AnFengSdkAdapter _this){
		this.owner=_this;
	}
	@Override
	public void onPayCancel() {
		LoginManager.notifyChargeResult(owner.getCallBack(), -1);

	}

	@Override
	public void onPayFailure(String matchid) {
		LoginManager.notifyChargeResult(owner.getCallBack(), -1);
	}

	@Override
	public void onPaySuccess(String matchid) {
		LoginManager.notifyChargeResult(owner.getCallBack(), 0);
	}

}
