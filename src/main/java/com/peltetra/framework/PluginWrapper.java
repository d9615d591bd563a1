package com.peltetra.framework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

/**
 * 插件系统的运行环境：游戏Activity、主线程、插件加载，以及把Activity生命周期转发给插件注册的回调。
 */
public class PluginWrapper {
	private static final String LOG_TAG = "PluginWrapper";

	private static Context sContext = null;
	private static Handler sMainThreadHandler = null;
	private static ArrayList<IActivityCallback> sActivityCallbacks = new ArrayList<IActivityCallback>();

	public static void init(Context context) {
		sContext = context;
		sMainThreadHandler = new Handler(Looper.getMainLooper());
		sActivityCallbacks.clear();
	}

	/** 按类名加载插件，插件须有public (Context)构造方法；失败返回null */
	public static Object initPlugin(String className) {
		try {
			Class<?> c = Class.forName(className);
			Object plugin = c.getConstructor(Context.class).newInstance(sContext);
			Log.d(LOG_TAG, "plugin loaded: " + className);
			return plugin;
		} catch (Exception e) {
			Log.e(LOG_TAG, "can't load plugin " + className, e);
			return null;
		}
	}

	/** 在主线程中执行（投递到主线程消息队列） */
	public static void runOnMainThread(Runnable r) {
		sMainThreadHandler.post(r);
	}

	public static void setActivityCallback(IActivityCallback callback) {
		sActivityCallbacks.add(callback);
	}

	public static void onCreate(Bundle savedInstanceState) {
		for (IActivityCallback c : sActivityCallbacks) {
			c.onCreate(savedInstanceState);
		}
	}

	public static void onStart() {
		for (IActivityCallback c : sActivityCallbacks) {
			c.onStart();
		}
	}

	public static void onResume() {
		for (IActivityCallback c : sActivityCallbacks) {
			c.onResume();
		}
	}

	public static void onRestart() {
		for (IActivityCallback c : sActivityCallbacks) {
			c.onRestart();
		}
	}

	public static void onPause() {
		for (IActivityCallback c : sActivityCallbacks) {
			c.onPause();
		}
	}

	public static void onStop() {
		for (IActivityCallback c : sActivityCallbacks) {
			c.onStop();
		}
	}

	public static void onNewIntent(Intent intent) {
		for (IActivityCallback c : sActivityCallbacks) {
			c.onNewIntent(intent);
		}
	}

	public static void onSaveInstanceState(Bundle outState) {
		for (IActivityCallback c : sActivityCallbacks) {
			c.onSaveInstanceState(outState);
		}
	}

	public static void onWindowFocusChanged(boolean hasFocus) {
		for (IActivityCallback c : sActivityCallbacks) {
			c.onWindowFocusChanged(hasFocus);
		}
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (IActivityCallback c : sActivityCallbacks) {
			c.onActivityResult(requestCode, resultCode, data);
		}
	}
}
