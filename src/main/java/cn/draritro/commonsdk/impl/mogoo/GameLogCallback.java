/*
 * Receives the platform's answer to a submitted game log and discards it; neither the code nor the
 * message is used.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.yw.platform.YWCallBackListener;

class GameLogCallback extends YWCallBackListener.onSubmitGameLogListener {
	final GameLogRunnable runnable;

	GameLogCallback(GameLogRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void finishStepProcess(int code, String message) {
	}
}
