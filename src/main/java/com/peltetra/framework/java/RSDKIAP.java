package com.peltetra.framework.java;

import android.util.Log;

import com.peltetra.framework.InterfaceIAP;

import java.util.Hashtable;
import java.util.Map;

/**
 * 支付系统：已加载的支付插件，按插件ID调用。一次支付未结束（resetPayState之前）不发起新的支付。
 */
public class RSDKIAP extends RSDKPlugins<InterfaceIAP> {
	private static RSDKIAP mInstance = null;
	private boolean mPaying = false;

	public static RSDKIAP getInstance() {
		if (mInstance == null) {
			mInstance = new RSDKIAP();
		}
		return mInstance;
	}

	public void setDebugMode(boolean debug) {
		for (InterfaceIAP plugin : mPlugins.values()) {
			plugin.setDebugMode(debug);
		}
	}

	public void payForProduct(String pluginId, Map<String, String> info) {
		InterfaceIAP plugin = mPlugins.get(pluginId);
		if (plugin == null || mPaying) {
			Log.e(LOG_TAG, "can't pay with plugin " + pluginId + (mPaying ? ": a payment is going on" : ""));
			return;
		}
		mPaying = true;
		Hashtable<String, String> productInfo = new Hashtable<String, String>();
		for (Map.Entry<String, String> e : info.entrySet()) {
			if (e.getValue() != null) {
				productInfo.put(e.getKey(), e.getValue());
			}
		}
		plugin.payForProduct(productInfo);
	}

	public void resetPayState() {
		mPaying = false;
	}
}
