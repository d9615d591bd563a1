package com.peltetra.framework;

import android.content.DialogInterface;

class UserDebug2$4$1 implements DialogInterface.OnClickListener {
	final UserDebug2$4 parent;

	UserDebug2$4$1(UserDebug2$4 o) {
		parent = o;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		System.exit(0);
	}
}
