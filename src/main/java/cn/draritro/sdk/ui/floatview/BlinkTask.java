/*
 * Timer task that, on each run, posts message code 2 to the float view's handler, so the update
 * itself runs on the handler's thread.
 */
package cn.draritro.sdk.ui.floatview;

import android.os.Message;

import java.util.TimerTask;

/**
 * 计时器类：通知浮窗刷新状态
 */
class BlinkTask extends TimerTask {

	final FloatView3 floatWindow;

	BlinkTask(FloatView3 floatWindow) {
		this.floatWindow = floatWindow;
	}

	@Override
	public void run() {
		Message msg = this.floatWindow.handler.obtainMessage();
		msg.what = 2;
		this.floatWindow.handler.sendMessage(msg);
	}
}
