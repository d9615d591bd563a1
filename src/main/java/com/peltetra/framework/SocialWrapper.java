package com.peltetra.framework;

import android.util.Log;

import com.peltetra.framework.java.RSDKSocial;

/**
 * 社交插件的结果交给游戏（RSDKSocial的监听器）。
 */
public class SocialWrapper {
	public static void onSocialResult(InterfaceSocial plugin, int code, String msg) {
		Log.d("SocialWrapper", "onSocialResult(" + code + ", " + msg + ")");
		RSDKSocial.getInstance().onCallBack(code, msg);
	}
}
