/*
 * Adapts the common channel interface to the IG SDK helper. init stores the activity, callback,
 * game key and orientation. login, switchAccount and pay start the SDK's activities with the
 * landscape flag and route their results to the callback objects built below. Those objects and
 * the handler read this instance's package-private fields (activity, callBack, token, userName and
 * the static userId). callBack is null until init runs, so init must come before any result is
 * reported.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.igamecool.sdk.IGLoginActivity;
import com.igamecool.sdk.IGPayActivity;
import com.igamecool.sdk.IGPayInfo;
import com.igamecool.sdk.IGSDKHelper;
import com.igamecool.sdk.callback.IGSDKLoginCallback;
import com.igamecool.sdk.callback.IGSDKPayCallback;

public class ZlzsSdk implements ChannelSdk {
	private final String channel = "zlzs";
	/**
	 * Static, so all instances share it; submitExtendData returns early while it is null or empty.
	 */
	static String userId;
	String userName;
	String token;
	CommonSdkCallBack callBack;
	Activity activity;
	private int gameId;
	private boolean landscape;
	static long loginStartTime = 0;
	
	/**
	 * Built during field initialization, so the handler binds to the Looper of the thread that
	 * constructs this object.
	 */
	Handler loginHandler = new LoginResultHandler3(this);

	/**
	 * 直接登录传cp过来对登录回调的处理
	 */
	IGSDKLoginCallback loginCallback = new IgLoginCallback(this);

	/**
	 * 支付回调
	 */
	IGSDKPayCallback payCallback = new IgPayCallback(this);

	// ***************************************************
	// 以下是切换账号
	// ***************************************************
	IGSDKLoginCallback switchUserCallback = new IgSwitchUserCallback(this);
	
	public ZlzsSdk() {
	}
	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	/**
	 * Copies the current token, userName and gameId into the request, so their values at pay time
	 * are the ones sent.
	 */
	private IGPayInfo buildPayInfo(CommonSdkChargeInfo chargeInfo) {
		IGPayInfo payInfo = new IGPayInfo();
		// A nonzero amount marks the price as fixed: an amount of 600 gives true, and an amount of
		// 0 gives false.
		payInfo.isFixed = chargeInfo.getAmount() == 0 ? false : true;
		payInfo.gameId = gameId;
		payInfo.userName = userName;
		payInfo.token = token;
		payInfo.productId = chargeInfo.getProductId();
		payInfo.productName = chargeInfo.getProductName();
		payInfo.amount = chargeInfo.getAmount();
		payInfo.productDesc = chargeInfo.getDes();
		payInfo.appUserId = chargeInfo.getRoleId();
		payInfo.appOrderId = chargeInfo.getOrderId();
		payInfo.appUserName = chargeInfo.getRoleName();
		payInfo.appExt1 = chargeInfo.getCallBackInfo();
		payInfo.notifyUrl = "http://notify.example/zlzs_notify.php";
		return payInfo;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		Intent intent = new Intent(activity, IGPayActivity.class);
		intent.putExtra("IS_LANDSCAPE", landscape);
		intent.putExtra("XIGFTEST_PORE136", buildPayInfo(chargeInfo));
		IGSDKHelper.pay(activity, intent, token, payCallback);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Skips reporting until a user id exists.
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		// Each call that passes the check starts its own thread, and nothing joins it or keeps
		// track of it.
		Thread thread = new Thread(new PlayTimeReporter(this, activity, extendData));
		thread.start();
	}
	
	/**
	 * Static and independent of init: it always initializes the SDK in portrait, whatever the
	 * landscape flag says.
	 */
	public static void initIgSdk(Context context) {
		boolean isScreenLandscape = false;
		// 初始化接口
		IGSDKHelper.init(context, isScreenLandscape);
	}
	
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// Stored here and later copied into every pay request.
		gameId = PhoneInfoUtil.getZLZSKey(this.activity);
		landscape = initInfo.isLandScape();
		// Reports success with code 0 right away; nothing above reports a failure.
		this.callBack.initOnFinish("初始化成功", 0);
	}
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Static, so it holds the start time of the most recent login on any instance.
		loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		DebugLog.logDebug("登陆开始--");
		Intent intent = new Intent(this.activity, IGLoginActivity.class);
		intent.putExtra("IS_LANDSCAPE", landscape);
		IGSDKHelper.login(activity, intent, loginCallback);
	}
	@Override
	public void setFlowViewVisible(Activity activity, boolean isLandscape) {
		this.activity = activity;
	}
	@Override
	public void setDebugMode(boolean hasFocus) {
	}
	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}
	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo switchInfo) {
		this.activity = activity;
		Intent intent = new Intent(activity, IGLoginActivity.class);
		intent.putExtra("IS_LANDSCAPE", landscape);
		// The switch result goes to switchUserCallback, not loginCallback.
		IGSDKHelper.switchUser(activity, intent, token, switchUserCallback);
	}
	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		return false;
	}
	@Override
	public boolean showUserCenter(Activity activity) {
		return false;
	}
	@Override
	public void onDestroy(Activity activity) {
	}
	@Override
	public boolean logout(Activity activity) {
		// Reuses loginCallback for the logout result and returns true without waiting for it.
		IGSDKHelper.logout(activity, token, loginCallback);
		return true;
	}
}
