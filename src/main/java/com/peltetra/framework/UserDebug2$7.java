package com.peltetra.framework;

class UserDebug2$7 implements Runnable{

	final UserDebug2 debug;
	UserDebug2$7(UserDebug2 debug){
		this.debug=debug;
	}
	@Override
	public void run() {
		DebugWrapper.getInstance().userLogin(new UserDebug2$7$1(this));
	}

}
