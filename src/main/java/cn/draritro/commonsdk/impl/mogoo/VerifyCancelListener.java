/*
 * Stops the LoginVerifyTask when its dialog is cancelled.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.content.DialogInterface;

class VerifyCancelListener implements DialogInterface.OnCancelListener {
	final Sy07073Sdk.LoginVerifyTask verifyTask;

	VerifyCancelListener(Sy07073Sdk.LoginVerifyTask verifyTask) {
		this.verifyTask = verifyTask;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Called on cancel, such as the back key, not on a plain dismiss.
		this.verifyTask.cancel(true);
	}
}
