/*
 * Reacts to the Kugou exit dialog: button id 0 calls KGPlatform.release(true), while other buttons
 * and dismissing the dialog do nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.kugou.game.sdk.api.common.OnExitListener;
import com.kugou.game.sdk.api.online.KGPlatform;

class KugouExitListener implements OnExitListener {
	final KugouPlatform owner;

	KugouExitListener(KugouPlatform owner) {
		this.owner = owner;
	}

	@Override
	public void onDialogDismiss() {
	}

	@Override
	public void exitGame(int btnId) {
		if (btnId == 0) {
			KGPlatform.release(true);
		}
	}
}
