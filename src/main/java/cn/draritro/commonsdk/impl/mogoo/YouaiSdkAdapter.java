/*
 * Bridges the common channel interface to the Youai SDK. Init passes the app id and key to
 * YouaiSDK and reports success at once. Login and pay hand the SDK one shared events listener, and
 * the remaining entry points only record the activity and return false. Every call stores the
 * latest activity in a field. The static openId gates both background extend-data reporting and
 * the floating view, so those do nothing until openId holds a non-empty value.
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
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.youai.sdk.YouaiSDK;
import com.youai.sdk.YouaiSDKEventsListener;

public class YouaiSdkAdapter implements ChannelSdk {

	Activity activity;
	YouaiSDKEventsListener eventsListener;
	CommonSdkCallBack callBack;
	/**
	 * Static, so its value is shared by all adapter instances; the code here only reads it and
	 * never assigns it.
	 */
	static String openId;
	private final String channel = "syb";
	static long loginStartTime = 0;

	public YouaiSdkAdapter() {
		// The listener is given this adapter so its callbacks can reach it; the same listener
		// instance is reused for every login and payment.
		eventsListener = new YouaiEventsListener(this);
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		login(activity, loginInfo);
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
	public void init(Activity activity, CommonSdkInitInfo kkkInitInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		YouaiSDK.init(PhoneInfoUtil.getAppIdSting(this.activity),
				PhoneInfoUtil.getAppkey(this.activity));
		YouaiSDK.setStyleName("sdk_2");
		// Success with code 0 is reported right after YouaiSDK.init returns, without waiting for
		// any result from the SDK.
		this.callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		DebugLog.logDebug("登陆开始--");
		YouaiSDK.login(YouaiSDK.LOGIN_ACTION_CODE, eventsListener,
				this.activity);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// A zero amount uses the pay overload that takes no amount; otherwise the amount is
		// divided by ten, e.g. 100 becomes 10.
		if (chargeInfo.getAmount() == 0) {
			YouaiSDK.pay(YouaiSDK.PAY_ACTION_CODE, chargeInfo.getServerId(),
					chargeInfo.getRoleName(), chargeInfo.getCallBackInfo(),
					eventsListener, this.activity);
		} else {
			YouaiSDK.pay(YouaiSDK.PAY_ACTION_CODE, chargeInfo.getServerId(),
					chargeInfo.getRoleName(), chargeInfo.getAmount() / 10,
					chargeInfo.getCallBackInfo(), eventsListener, this.activity);
		}
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		this.activity = activity;
		if (!TextUtils.isEmpty(openId)) {
			// Each report runs on a new thread, so the caller is not blocked while it runs.
			new Thread(new YouaiReportTask(this, activity, extendData)).start();
		}
	}

	public static void reportExtendData(Activity activity,
			CommonSdkExtendData extendData) {

	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean isShow) {
		this.activity = activity;
		DebugLog.logDebug("controlFlow ");
		if (!TextUtils.isEmpty(openId)) {
			if (isShow) {
				DebugLog.logDebug("isShow ");
				YouaiSDK.showFloatView(activity);
			} else {
				DebugLog.logDebug("!isShow ");
				YouaiSDK.hideFloatView();
			}
		}
	}
	@Override
	public void setDebugMode(boolean visible) {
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

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		return null;
	}

}
