package com.peltetra.framework;

class UserDebug2Switch implements Runnable{

	final UserDebug2 debug;
	UserDebug2Switch(UserDebug2 debug){
		this.debug=debug;
	}
	@Override
	public void run() {
		DebugWrapper.getInstance().userLogin(new UserDebug2SwitchCallback(this));
	}

}
