/*
 * Forwards the FF SDK quit event to the common callback as exitViewOnFinish with code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.ff.gamesdk.callback.FFQuitCallback;

class QuitCallbackAdapter implements FFQuitCallback
{
	QuitCallbackAdapter(FfSdk owner)
	{
		this.owner = owner;
	}

	@Override
	public void onQuit()
	{
		FfSdk.getCallBack(owner).exitViewOnFinish("游戏退出", 0);
	}

	final FfSdk owner;
}
