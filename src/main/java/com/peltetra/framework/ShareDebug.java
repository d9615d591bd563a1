/*
 * Implements the share interface without calling any share service. share checks connectivity
 * through Android's ConnectivityManager. It then reads the "data" entry of cpInfo as JSON on the
 * main thread and reports a success payload that echoes its callbackHandler. Every outcome goes
 * through shareResult to ShareWrapper.onShareResult. Version and id queries defer to the
 * DebugWrapper singleton.
 */
package com.peltetra.framework;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareDebug implements InterfaceShare {
	private Context mContext = null;

	public ShareDebug(Context context) {
		mContext = context;
	}

	protected static final String LOG_TAG = "ShareDebug";

	/**
	 * Yields false when there is no active network or when the check throws, such as with a null
	 * mContext, because the catch leaves bRet false.
	 */
	private boolean networkReachable() {
		boolean bRet = false;
		try {
			ConnectivityManager conn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo network = conn.getActiveNetworkInfo();
			if (network != null) {
				bRet = network.isAvailable();
			} else {
				bRet = false;
			}
		} catch (Exception e) {
			LogE("Fail to check network status", e);
		}
		LogD("NetWork reachable : " + bRet);
		return bRet;
	}

	protected void LogD(String msg) {
		try {
			Log.d(LOG_TAG, msg);
		} catch (Exception e) {
			LogE("LogD error", e);
		}
	}

	protected void LogE(String msg, Exception e) {
		if (e == null) {
			Log.e(LOG_TAG, msg);
		} else {
			Log.e(LOG_TAG, msg, e);
		}
	}
	@Override
	public void share(final Hashtable cpInfo) {
		
		LogD("share invoked " + cpInfo.toString());
		
		boolean netAvailble = networkReachable(); 
		// With no network, code 1 is reported and no work is posted to the main thread.
		if (!netAvailble) { 
			shareResult(1, "Network error!");
			return ;
		}

		PluginWrapper.runOnMainThread(new Runnable() {

			@Override
			public void run() {
				String data = (String) cpInfo.get("data");
				try {
					JSONObject jObj = new JSONObject(data);
					// optString gives an empty string instead of throwing when the key is absent.
					String callbackHandler = jObj.optString("callbackHandler");
					LogD("callbackHandler = " + callbackHandler);
					String payResult = "{\"success\":1,\"callbackHandler\":" + callbackHandler
							+ "}";
					shareResult(23, payResult);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		});
		
	}

	@Override
	public void setDebugMode(boolean debug) {
		
	}

	@Override
	public String getSDKVersion() {
		return DebugWrapper.getInstance().getSDKVersion();
	}

	@Override
	public String getPluginVersion() {
		return DebugWrapper.getInstance().getPluginVersion();
	}

	@Override
	public String getPluginId() {
		return DebugWrapper.getInstance().getPluginId();
	}
	
	/**
	 * The wrapper is notified before the result is logged.
	 */
	public void shareResult(int ret, String msg){
		ShareWrapper.onShareResult(this, ret, msg);
		LogD("shareResult result : " + ret + " msg : " + msg);
	}
}
