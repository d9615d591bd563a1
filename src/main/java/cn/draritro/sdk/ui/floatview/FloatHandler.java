/*
 * Applies timer-posted updates to the float view on the handler's thread: code 2 (from BlinkTask)
 * sets its state and refreshes the icon, and code 1 (from DockTask) restores the icon bitmap at
 * full opacity.
 */
package cn.draritro.sdk.ui.floatview;

import android.os.Handler;
import android.os.Message;

/**
 * 浮窗处理类：处理计时任务发来的悬浮窗更新消息
 */
class FloatHandler extends Handler {

	final FloatView3 floatWindow;

	FloatHandler(FloatView3 floatWindow) {
		this.floatWindow = floatWindow;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		if (what == 2) {
			if (this.floatWindow.isAttachedToWindow()) {
				this.floatWindow.setState(true, false);
				this.floatWindow.refreshIcon();
			}
		} else if (msg.what == 1) {
			// updateViewLayout throws if the view isn't attached to the window manager, so late
			// timer messages are dropped here.
			if (this.floatWindow.isAttachedToWindow()) {
				this.floatWindow.iconView
						.setImageBitmap(this.floatWindow.iconBitmap);
				this.floatWindow.windowParams.alpha = 1.0F;
				this.floatWindow.windowManager.updateViewLayout(
						this.floatWindow, this.floatWindow.windowParams);
			}
		}
		super.handleMessage(msg);
	}
}
