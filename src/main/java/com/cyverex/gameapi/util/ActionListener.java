/*
 * Abstract callback that receives an int type and a JSONObject, which callers such as
 * RWebViewClosure3 may pass as null.
 */
package com.cyverex.gameapi.util;

import org.json.JSONObject;

public abstract class ActionListener {
	
	public ActionListener() {
		super();
	}
	
	public abstract void callback(int type,JSONObject data);
}
