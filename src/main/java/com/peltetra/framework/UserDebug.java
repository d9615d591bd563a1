/*
 * Acts as a user-account plugin whose queries are answered by the DebugWrapper singleton. Every
 * outcome is reported through actionResult, which forwards a code and message to
 * UserWrapper.onActionResult with mAdapter as the source. The constructor schedules SDK
 * initialization on the main thread, and that initialization reports 0 or 1. accountSwitch, logout
 * and exit also post their work to the main thread. login runs on the caller's thread and relays
 * the callback's own state code.
 */
package com.peltetra.framework;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class UserDebug implements InterfaceUser {
	private static final String LOG_TAG = "UserDebug";
	Context mContext = null;
	/**
	 * Holds this instance, so results raised from the anonymous runnables and callbacks are
	 * attributed to this plugin.
	 */
	InterfaceUser mAdapter = null;

	protected void LogD(String msg) {
		try {
			Log.d(LOG_TAG, msg);
		} catch (Exception e) {
			LogE("LogD error", e);
		}
	}

	protected void LogE(String msg, Exception e) {
		if (null == e) {
			Log.e(LOG_TAG, msg);
		} else {
			Log.e(LOG_TAG, msg, e);
		}
	}

	/**
	 * Both fields are assigned before configDeveloperInfo, because the posted runnable reads them.
	 */
	public UserDebug(Context context) {
		mContext = context;
		mAdapter = this;
		configDeveloperInfo(Wrapper
				.getDeveloperInfo());
	}

	/**
	 * A null devInfo throws at the log call. The init callback maps failure to code 1 and success
	 * to code 0, whatever stateCode it receives.
	 */
	private void configDeveloperInfo(final Hashtable<String, String> devInfo) {
		LogD("configDeveloperInfo(" + devInfo.toString() + ")invoked!");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// call back for sdk's init state
				boolean flag = DebugWrapper.getInstance().initSDK(mContext,
						devInfo, mAdapter, new ILoginCallback() {
							@Override
							public void onFailed(int stateCode, String result) {
								actionResult(1, result);
							}

							@Override
							public void onSuccessed(int stateCode, String result) {
								actionResult(0, result);
							}
						});
				// it is needed to send result if return false
				if (!flag) {
					actionResult(1, "initSDK false");
				}
			}
		});
	}

	/**
	 * Single path for reporting results; it logs first, then forwards the code and message
	 * unchanged.
	 */
	public void actionResult(int code, String desc) {
		LogD("actionResult( " + code +", "+ desc + ") invoked!");
		UserWrapper.onActionResult(mAdapter, code, desc);
	}

	/**
	 * 回调切换账号成功
	 */
	public void accountSwitch() {
		// Reports code 15 from the main thread; no account state is checked or changed here.
		LogD("accountSwitch() invoked!");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				actionResult(15, "ACCOUNTSWITCH_SUCCESS");
			}
		});
	}

	public void exit() {
		LogD("exit() invoked!");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The dialog is built and shown inside the posted runnable, so on the main thread.
				// Its title and button texts are resolved by name through getResourceId.
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				
				int titleResourceId = DebugWrapper.getInstance().getResourceId("plugin_exit_title", "string");
				builder.setTitle(titleResourceId);
				int positiveButtonResourceId = DebugWrapper.getInstance().getResourceId("plugin_exit", "string");
				builder.setPositiveButton(positiveButtonResourceId,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Confirming ends the whole process immediately; no result is sent
								// through actionResult.
								System.exit(0);
							}
						});
				int negtiveButtonResourceId = DebugWrapper.getInstance().getResourceId("plugin_cancel", "string");
				builder.setNegativeButton(negtiveButtonResourceId,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Cancel only logs; the app keeps running.
								LogD("exit cancel");
							}
						});

				builder.show();
			}
		});
	}

	/**
	 * @return 当前登录的用户类型
	 */
	@Override
	public String getLoginUserType() {
		return DebugWrapper.getInstance().getLoginUserType();
	}

	@Override
	public String getPluginId() {
		LogD("getPluginId() invoked!");
		return DebugWrapper.getInstance().getPluginId();
	}

	@Override
	public String getPluginVersion() {
		LogD("getPluginVersion() invoked!");
		return DebugWrapper.getInstance().getPluginVersion();
	}

	@Override
	public String getSDKVersion() {
		LogD("getSDKVersion() invoked!");
		return DebugWrapper.getInstance().getSDKVersion();
	}

	@Override
	public String getUserID() {
		LogD("getUserID() invoked!");
		return DebugWrapper.getInstance().getUserID();
	}

	@Override
	public String getUserIDPrefix() {
		return DebugWrapper.getInstance().getUserIDPrefix();
	}

	@Override
	public String getUserIDWithPrefix() {
		return DebugWrapper.getInstance().getUserIDWithPrefix();
	}

	/**
	 * 隐藏悬浮窗
	 */
	public void hideToolBar() {
		// The posted runnable is empty, so nothing changes on screen.
		LogD("hideToolBar() invoked!");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	@Override
	public boolean isLogined() {
		LogD("isLogined() invoked!");
		return DebugWrapper.getInstance().isLogined();
	}

	@Override
	public boolean isSupportFunction(String methodName) {
		LogD("isSupportFunction(" + methodName + ") invoked!");
		// getMethods lists public methods only, including inherited ones, and matches by name
		// regardless of parameters. So "login" and "toString" return true, while the private
		// "configDeveloperInfo" returns false.
		Method[] methods = UserDebug.class.getMethods();
		for (Method method : methods) {
			if (method.getName().equals(methodName)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void login() {
		LogD("login() invoked!");
		// Not posted to the main thread. Both outcomes forward stateCode and result unchanged, so
		// their codes come from DebugWrapper.
		DebugWrapper.getInstance().userLogin(new ILoginCallback() {
			@Override
			public void onFailed(int stateCode, String result) {
				actionResult(stateCode, result);
			}

			@Override
			public void onSuccessed(int stateCode, String result) {
				actionResult(stateCode, result);
			}
		});
	}

	/**
	 * 回调登出成功
	 */
	public void logout() {
		LogD("logout() invoked!");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Always reports code 7 with a fixed message; no login state is cleared here.
				actionResult(7, "登出成功");
			}
		});
	}

	/**
	 * 显示悬浮窗
	 */
	public void showToolBar(int place) {
		// place is only logged; the posted runnable does nothing.
		LogD("showToolBar(" + place + ") invoked!");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	@Override
	public void setGameUserInfo(GameUserInfo gameUserInfo) {

	}

	@Override
	public void setDebugMode(boolean isDebug) {
		LogD("setDebugMode(" + isDebug +") invoked! it is not used.");
	}
}
