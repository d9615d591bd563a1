/*
 * Game activity that loads the cocos2dlua native library when the class loads, then on creation
 * runs base setup, binds GameAPI to an AndroidRSDKService platform, registers custom functions and
 * notifies PluginWrapper, in that order.
 */
package com.cyverex.android.ship;

import android.os.Bundle;

import com.cyverex.adapter.cocos2dx.RCocos2dxActivity;
import com.cyverex.androidrsdk.AndroidRSDKService;
import com.cyverex.gameapi.GameAPI;
import com.cyverex.gameapi.PlatformService;
import com.cyverex.gameapi.util.ActionListener;
import com.peltetra.framework.PluginWrapper;

import org.json.JSONObject;

public class Ship extends RCocos2dxActivity {
	
	static {
		System.loadLibrary("cocos2dlua");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	    
		PlatformService platform = new AndroidRSDKService();
        // The listener's callback is empty, so any platform event passed to it is dropped.
        GameAPI.setup(this, platform, new ActionListener() {
		        	   @Override
		        	   public void callback(int eventType, JSONObject msg) {
		        	   }
		           });
        
        GameAPI.initCustomFunctions(savedInstanceState, this);
        PluginWrapper.onCreate(savedInstanceState);	
	}
}
