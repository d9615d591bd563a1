/*
 * Runs SDK initialization with the UserDebug2 context, adapter and given table, plus a callback
 * that reports 0 or 1 to actionResult.
 */
package com.peltetra.framework;

import java.util.Hashtable;

class UserDebug2Init implements Runnable{
	final UserDebug2 debug;
	private final Hashtable curCpInfo;
	UserDebug2Init(UserDebug2 debug, Hashtable hashtable){
		this.debug=debug;
		this.curCpInfo=hashtable;
	} 

	@Override
	public void run() {
		boolean isSuc = DebugWrapper.getInstance().initSDK(this.debug.mContext, this.curCpInfo, this.debug.mAdapter, new UserDebug2InitCallback(this));
	
		// A false return from initSDK is reported at once with code 1.
		if(!isSuc)
		{
			//初始化SDK失败 
			debug.actionResult(1, "initSDK false");
		}
		
	}

}
