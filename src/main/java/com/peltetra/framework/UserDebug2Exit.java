/*
 * Shows an exit prompt when run: an AlertDialog on the UserDebug2 context, with title and button
 * labels taken as string resource ids looked up by name through DebugWrapper.
 */
package com.peltetra.framework;

import android.app.AlertDialog;

class UserDebug2Exit implements Runnable{
	
	final UserDebug2 debug;
	UserDebug2Exit(UserDebug2 debug){
		this.debug=debug;
	}
	@Override
	public void run(){
	     //发起提示框，提示游戏退出 
		AlertDialog.Builder builder = new AlertDialog.Builder(this.debug.mContext);
                int resID = DebugWrapper.getInstance().getResourceId("plugin_exit_title", "string"); 
                builder.setTitle(resID);
                
                resID = DebugWrapper.getInstance().getResourceId("plugin_exit", "string");                 
                // Each listener gets this object to reach debug; pressing either button also
                // closes the dialog.
                builder.setPositiveButton(resID, new UserDebug2ExitConfirm(this));

                resID = DebugWrapper.getInstance().getResourceId("plugin_cancel", "string");
                builder.setNegativeButton(resID, new UserDebug2ExitCancel(this));
                
                builder.show();
		
	}
}
