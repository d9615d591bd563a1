/*
 * Positive-button handler for the exit prompt, which ends the whole process with status 0 through
 * System.exit.
 */
package com.peltetra.framework;

import android.content.DialogInterface;

class UserDebug2ExitConfirm implements DialogInterface.OnClickListener {
	final UserDebug2Exit parent;

	UserDebug2ExitConfirm(UserDebug2Exit o) {
		parent = o;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		System.exit(0);
	}
}
