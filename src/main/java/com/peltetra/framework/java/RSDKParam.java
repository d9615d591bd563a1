package com.peltetra.framework.java;

import java.util.Map;

/**
 * callFunction传给插件方法的一个参数。
 */
public class RSDKParam {
	final Object value;

	public RSDKParam(int value) {
		this.value = value;
	}

	public RSDKParam(String value) {
		this.value = value;
	}

	public RSDKParam(Map<String, String> value) {
		this.value = value;
	}
}
