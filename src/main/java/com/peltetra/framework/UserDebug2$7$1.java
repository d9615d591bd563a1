package com.peltetra.framework;

class UserDebug2$7$1 implements ILoginCallback {
	final UserDebug2$7 parent;

	UserDebug2$7$1(UserDebug2$7 o) {
		parent = o;
	}

	@Override
	public void onSuccessed(int ret, String msg) {
		parent.debug.actionResult(ret, msg);
	}

	@Override
	public void onFailed(int ret, String msg) {
		parent.debug.actionResult(ret, msg);
	}
}
