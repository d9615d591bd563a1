/*
 * Maps the Lewan exit dialog's three button callbacks onto the game's exitViewOnFinish callback,
 * passing 0 only from onExit and -1 from both onCancer and onmore.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.lewanduo.sdk.util.PromptManager;

/**
 *
 *继续游戏
 *退出游戏
 *更多游戏
 *
 */
class ExitDialogListener2 implements PromptManager.ExitClickListener {
	final LewanSdk sdk;

	ExitDialogListener2(LewanSdk lewanSdk) {
		sdk = lewanSdk;
	}

	@Override
	public void onCancer() {
		sdk.getGameCallBack().exitViewOnFinish("继续游戏", -1);
	}

	@Override
	public void onExit() {
		sdk.getGameCallBack().exitViewOnFinish("游戏退出", 0);
	}

	@Override
	public void onmore() {
		sdk.getGameCallBack().exitViewOnFinish("继续游戏", -1);
	}
}
