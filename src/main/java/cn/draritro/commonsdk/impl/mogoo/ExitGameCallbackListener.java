/*
 * Passes the channel exit dialog's result to the shared callback: both exit paths report code 0,
 * while a failed exit reports -1 so play continues.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.mogoo.listener.ExitGameListener;

class ExitGameCallbackListener implements ExitGameListener {
	final MogooSdkImpl outer;

    ExitGameCallbackListener(MogooSdkImpl mogooSdkImpl) {
        outer = mogooSdkImpl;
    }

	public void onNoThdExit() {
		outer.callBack.exitViewOnFinish("游戏退出", 0);
	}

	public void onThdExit() {
		outer.callBack.exitViewOnFinish("游戏退出", 0);
	}

	public void onThdExitFail(String err) {
		outer.callBack.exitViewOnFinish("继续游戏", -1);
	}

}
