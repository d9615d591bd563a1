/*
 * Closes the floating menu through the FloatController singleton when the menu's hide button is
 * tapped.
 */
package cn.draritro.sdk.ui.floatview;

import android.view.View;

class HideClickListener implements View.OnClickListener {
	final FloatView2 floatView;

	HideClickListener(FloatView2 floatView) {
		this.floatView = floatView;
	}

	@Override
	public void onClick(View view) {
		FloatController.getInstance().hideMenu();
	}
}
