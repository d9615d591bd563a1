/*
 * Maps the Umipay exit dialog's result onto the common exit callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import net.ouwan.umipay.android.api.ExitDialogCallbackListener;

class UmipayExitCallback implements ExitDialogCallbackListener{
	final UmipayAdapter owner;

	UmipayExitCallback(UmipayAdapter owner){this.owner=owner;}

	@Override
	public void onExit(int code) {
		// Only code 4 reports exit with status 0; every other code reports continue with -1.
		if(code == 4)
			owner.callBack.exitViewOnFinish("游戏退出", 0);
		else
			owner.callBack.exitViewOnFinish("继续游戏", -1);
	}

}
