/*
 * Responds to a click on the floating window by asking Operate to show the float view again on the
 * owning implementation's current activity.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.ledi.floatwindow.util.FloatView;
import com.ledi.util.Operate;

//------------------------------
//监听悬浮窗点击
//------------------------------
class LediKeyBackListener implements FloatView.KeyBackListener {

	/** 作用于部分需要调用SDK中的参数 */
	final LediSdkImpl owner;

	LediKeyBackListener(LediSdkImpl owner) {
		this.owner = owner;
	}

	/**
	 * 使用者点击悬浮窗的使用
	 */
	@Override
	public void onClickBack(boolean touch) {
		Operate.showFloatView(owner.activity, 50, 100,
				false);
	}
}
