/*
 * Timer task that posts message code 1 to the float view's handler on each run, handing the update
 * to the handler's thread.
 */
package cn.draritro.sdk.ui.floatview;

import android.os.Message;

import java.util.TimerTask;

/**
 * 计时任务：通知浮窗更新显示
 */
class DockTask extends TimerTask {

	final FloatView3 floatWindow;

	DockTask(FloatView3 floatWindow) {
		this.floatWindow = floatWindow;
	}

	@Override
	public void run() {
		Message msg = this.floatWindow.handler.obtainMessage();
		msg.what = 1;
		this.floatWindow.handler.sendMessage(msg);
	}
}
