package com.peltetra.framework;

import android.content.DialogInterface;

class UserDebug2$4$2 implements DialogInterface.OnClickListener {
	final UserDebug2$4 parent;

	UserDebug2$4$2(UserDebug2$4 o) {
		this.parent = o;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		this.parent.debug.LogD("exit cancel");
	}
}
