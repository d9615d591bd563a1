/*
 * Sends both switch outcomes to actionResult with ret and msg unchanged, unlike the init callback,
 * which fixes codes 0 and 1.
 */
package com.peltetra.framework;

class UserDebug2SwitchCallback implements ILoginCallback {
	final UserDebug2Switch parent;

	UserDebug2SwitchCallback(UserDebug2Switch o) {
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
