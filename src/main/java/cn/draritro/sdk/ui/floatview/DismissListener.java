/*
 * When the popup closes, clears the float view's popup flag and restarts its timers, so timed
 * updates resume after dismissal.
 */
package cn.draritro.sdk.ui.floatview;

import android.widget.PopupWindow;

/**
 * Dismiss监听类：开始计时器
 */
class DismissListener implements PopupWindow.OnDismissListener {

	final FloatView3 floatWindow;

	DismissListener(FloatView3 floatWindow) {
		this.floatWindow = floatWindow;
	}

	@Override
	public void onDismiss() {
		this.floatWindow.popupShowing = false;
		this.floatWindow.startTimers();
	}
}
