/*
 * A LinearLayout that only keeps a reference to its owning float view and adds no behaviour of its
 * own.
 */
package cn.draritro.sdk.ui.floatview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 浮窗使用的容器控件
 */
class FloatContainer extends LinearLayout {

	final FloatView3 floatWindow;

	public FloatContainer(FloatView3 floatWindow, Context context) {
		super(context);
		this.floatWindow = floatWindow;
	}
}
