/*
 * Click handler that destroys the owning RWebView on the UI thread and then, if
 * RWebView.access$2(owner) is not null, calls its callback with type 1 and null data.
 */
package com.cyverex.gameapi.module;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

class RWebViewClosure3 implements android.view.View.OnClickListener {

	final RWebView owner;
	
	RWebViewClosure3(RWebView eWebView)
	{
		super();
		owner = eWebView;
	}
	
	public void onClick(View v) {  
		
		Activity gameActivity = RWebView.access$1(owner);
		gameActivity.runOnUiThread(new Runnable()       
   	 	{         	
				public void run() {   
					owner.destroy();  
				} 
		}); 

		if (RWebView.access$2(owner) != null)
			RWebView.access$2(owner).callback(1, (JSONObject)null);
	}
}
