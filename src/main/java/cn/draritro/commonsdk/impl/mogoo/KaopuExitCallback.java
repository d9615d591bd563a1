/*
 * Reports a Kaopu exit to the owner's CommonSdkCallBack as exitViewOnFinish with code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.kaopu.supersdk.callback.KPExitCallBack;

class KaopuExitCallback implements KPExitCallBack {

	final KaopuSdk owner;

	KaopuExitCallback(KaopuSdk owner) {
		this.owner = owner;
	}

	@Override
	public void exitSuccess() {
		KaopuSdk.getCallBack(owner).exitViewOnFinish("退出成功",
				0);
	}
}
