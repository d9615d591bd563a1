/*
 * Negative-button handler for the exit prompt: it only logs through the parent's UserDebug2, so
 * the app keeps running.
 */
package com.peltetra.framework;

import android.content.DialogInterface;

class UserDebug2ExitCancel implements DialogInterface.OnClickListener {
	final UserDebug2Exit parent;

	UserDebug2ExitCancel(UserDebug2Exit o) {
		this.parent = o;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		this.parent.debug.LogD("exit cancel");
	}
}
