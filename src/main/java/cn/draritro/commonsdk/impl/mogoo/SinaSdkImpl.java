/*
 * Adapts the Weibo game SDK to the ChannelSdk interface. init stores the activity and callback,
 * initializes the SDK and reports success with code 0 at once. login, pay and exit hand the SDK a
 * callback object built around this instance. Most methods first store the latest activity so
 * later SDK calls use it, and several hooks do nothing beyond returning false.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.weibo.game.sdk.WeiboGameSDKAPI;

public class SinaSdkImpl implements ChannelSdk {

	Activity activity;
	CommonSdkCallBack callBack;
	private final String channel = "sina";
	/**
	 * Static, so it is shared by every instance; this class only reads it.
	 */
	static String sinaUid;
	String userName;
	
	@Override
	public void setDebugMode(boolean enabled) {
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		WeiboGameSDKAPI.init(this.activity);
		this.callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Records when login began in the static startTime, which all instances share.
		startTime = System.currentTimeMillis();
		WeiboGameSDKAPI.login(this.activity, new SinaLoginCallback(this));
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Logs out of the SDK first so the switch runs a fresh login with the same login info.
		WeiboGameSDKAPI.logout(this.activity);
		login(this.activity, loginInfo);
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		// No order is prepared for this channel, so callers always get null.
		return null;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// The product name is passed twice, filling two of the SDK's parameters.
		WeiboGameSDKAPI.pay(this.activity, chargeInfo.getAmount(), chargeInfo.getProductName(), chargeInfo.getProductName(), chargeInfo.getCallBackInfo(), new SinaPayCallback(this));
	}

	static long startTime = 0;

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		this.activity = activity;
		// A null or empty sinaUid skips reporting entirely.
		if (TextUtils.isEmpty(sinaUid)) {
			// 尚未获取用户ID，不上报数据
		} else {
			// Reporting runs on a new thread, so this method returns without waiting.
			new Thread(new SinaExtendDataTask(this, activity, data)).start();
		}

	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean restartProcess) {
		this.activity = activity;
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		WeiboGameSDKAPI.exit(this.activity, new SinaExitCallback(this));
		// Always returns true once exit has been handed to the SDK.
		return true;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
	}

}
