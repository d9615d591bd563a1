/*
 * Reports a charge result from the payment state code: 1 maps to success 0, the codes 0, 2, 3 and
 * 4 map to -2, and any other code reports nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.weibo.game.sdk.callback.SinaGameCallBack;

class SinaPayCallback implements SinaGameCallBack {

	/**  作用于部分需要调用SDK中的参数*/
	final SinaSdkImpl owner;

	SinaPayCallback(SinaSdkImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int stateCode, Object obj) {
		switch (stateCode) {
		case 1:
			LoginManager.notifyChargeResult(owner.callBack, 0);
			break;
		case 0:
		case 2:
		case 3:
		case 4:
			LoginManager.notifyChargeResult(owner.callBack, -2);
			break;
		default:
			break;
		}
	}

}
