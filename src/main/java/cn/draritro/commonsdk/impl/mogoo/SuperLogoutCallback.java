/*
 * Answers both exit notifications in the same way: first exit the platform on the adapter's
 * activity, then report exitViewOnFinish with code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.ewan.supersdk.open.SuperLogoutListener;
import cn.ewan.supersdk.open.SuperPlatform;

class SuperLogoutCallback implements SuperLogoutListener {
	final SuperSdkAdapter adapter;

	SuperLogoutCallback(SuperSdkAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onGameExit() {
		SuperPlatform.getInstance().exit(SuperSdkAdapter.getActivity());
		SuperSdkAdapter.getCallback(adapter).exitViewOnFinish("游戏退出", 0);
	}

	@Override
	public void onGamePopExitDialog() {
		SuperPlatform.getInstance().exit(SuperSdkAdapter.getActivity());
		// These are the same steps as in onGameExit, with the same code 0, so only the message
		// tells the two cases apart.
		SuperSdkAdapter.getCallback(adapter).exitViewOnFinish("弹出游戏自带的退出确认框", 0);
	}

}
