/*
 * Routes link navigation in the owning RWebView: URLs whose first colon-separated part is
 * rcallback go to the owner, http and https load in the same view, and any other URL destroys the
 * owner on the UI thread.
 */
package com.cyverex.gameapi.module;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RWebViewClosure extends WebViewClient {

	final RWebView owner;
	
	RWebViewClosure(RWebView eWebView)
	{
		super();
		owner = eWebView;
	}
	
	@Override  
    public boolean shouldOverrideUrlLoading(WebView view, String url) {  
         
    	Log.w("RWebView", "URL:" + url);
    	
    	// For example "rcallback:close" splits into ["rcallback","close"], and the whole array
    	// goes to dealWithLocation.
    	String[] cmds = url.split(":");
    	if (cmds.length > 0 && cmds[0].equals("rcallback")) {
    		owner.dealWithLocation(cmds);
    		return true;
        }
    	
    	if (url.startsWith("http:") || url.startsWith("https:") )
    	{
    		view.loadUrl(url);  
    		
    		return true;
    	}
    	
    	// Any other scheme closes the web view
    	Activity gameActivity = RWebView.access$1(owner);
    	gameActivity.runOnUiThread(new Runnable()       
    	 {         	
 			public void run() {   
 				owner.destroy();  
 			} 
 	    }); 	
    	
    	return true;  
    }
}
