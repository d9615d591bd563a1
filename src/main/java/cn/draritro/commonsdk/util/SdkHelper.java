package cn.draritro.commonsdk.util;

import android.app.Activity;

/**
 * 渠道登录会话（当前用户、是否已登录），以及提示
 */
public class SdkHelper {
	private static SdkHelper instance;
	private Object user;
	private boolean enabled;

	public static synchronized SdkHelper getInstance() {
		if (instance == null) {
			instance = new SdkHelper();
		}
		return instance;
	}

	public static void showToast(String msg, Activity activity) {
		ToastUtil.show(activity, msg);
	}

	public void setUser(Object user) {
		this.user = user;
	}

	public Object getUser() {
		return user;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
