package com.peltetra.framework.java;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * RSDK各系统（用户、支付、分享 ...）的公共部分：按插件ID存放已加载的插件，游戏设置的监听器，按名字调用插件的可选方法。
 */
abstract class RSDKPlugins<T> {
	static final String LOG_TAG = "RSDK";

	final LinkedHashMap<String, T> mPlugins = new LinkedHashMap<String, T>();
	private RSDKListener mListener = null;

	public void setListener(RSDKListener listener) {
		mListener = listener;
	}

	/** 插件的结果交给游戏的监听器 */
	public void onCallBack(int code, String msg) {
		if (mListener != null) {
			mListener.onCallBack(code, msg);
		} else {
			Log.w(LOG_TAG, "no listener for result " + code + ", " + msg);
		}
	}

	public ArrayList<String> getPluginId() {
		return new ArrayList<String>(mPlugins.keySet());
	}

	/** 调用插件名为functionName的公开方法（无参数，或param一个参数）；插件没有这个方法时只记录日志，返回null */
	static Object invoke(Object plugin, String functionName, RSDKParam param) {
		if (plugin == null) {
			Log.w(LOG_TAG, "no plugin for " + functionName);
			return null;
		}
		int count = param == null ? 0 : 1;
		for (Method method : plugin.getClass().getMethods()) {
			if (method.getName().equals(functionName) && method.getParameterTypes().length == count) {
				try {
					return count == 0 ? method.invoke(plugin) : method.invoke(plugin, param.value);
				} catch (Exception e) {
					Log.e(LOG_TAG, "call " + functionName + " failed", e);
					return null;
				}
			}
		}
		Log.w(LOG_TAG, plugin.getClass().getSimpleName() + " has no function " + functionName);
		return null;
	}
}
