/*
 * Supplies the title, message and button labels for the xmw confirm dialog that asks whether to
 * quit. It reports the player's choice to the TokenAuthSdk callback: the positive button sends
 * exit code 0 and the negative button sends -1 to keep playing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.content.Context;

import com.xmwsdk.view.ConAlertDialog;

class XmwExitDialog extends ConAlertDialog {

	final TokenAuthSdk sdk;
	XmwExitDialog(TokenAuthSdk sdk,Context context) {
		super(context);
		this.sdk=sdk;
		
	}

	@Override
	protected String Title() {
		return "退出游戏";
	}

	@Override
	protected String content() {
		return "是否退出游戏？";
	}

	@Override
	protected String Positivetext() {
		return "退出游戏";
	}

	@Override
	protected String Negativetext() {
		return "还玩一会";
	}

	@Override
	protected void onPositiveButton() {
		TokenAuthSdk.getCallback(sdk).exitViewOnFinish("游戏退出", 0);
	}

	@Override
	protected void NegativeButton() {
		TokenAuthSdk.getCallback(sdk).exitViewOnFinish("继续游戏", -1);
	}
	
}
