package com.peltetra.framework;

import java.util.Hashtable;

/**
 * 支付插件接口。
 */
public interface InterfaceIAP {
	public void payForProduct(Hashtable<String, String> productInfo);

	public String getOrderId();

	public void setDebugMode(boolean debug);

	public String getSDKVersion();

	public String getPluginVersion();

	public String getPluginId();
}
