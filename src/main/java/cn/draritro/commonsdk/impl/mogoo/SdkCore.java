/*
 * Adapts the GSY SDK to both ChannelSdk and SdkExtension. The constructor makes a handler. init
 * starts GSYSDK, registers the login, logout, order-number and Alipay listeners, then reports
 * success at once. login and pay only open GSY screens, and results come back through those
 * listeners. The static userId gates extend-data uploads and the float shown on resume and pause.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.release.sdk.listener.GSYAlipayResultListener;
import com.release.sdk.listener.GSYLoginOutListener;
import com.release.sdk.listener.GSYOrderNoListener;
import com.release.sdk.listener.GsyLoginListener;
import com.release.sdk.publicUtils.GSYSDK;

/**
 * GSY渠道
 */
public class SdkCore implements SdkExtension,ChannelSdk {
	
	private final String channel = "gsy";
	
	/**
	 * Set in init; the listener objects receive this instance and can reach it.
	 */
	CommonSdkCallBack callBack;
	
	Activity activity;
	
	/**
	 * Static and shared; when null or empty, submitExtendData does nothing and onResume and
	 * onPause leave the float alone.
	 */
	static String userId;
	
	/**
	 * Kept from the last pay call so that later work given this instance, such as
	 * ChargeUploadTask, can read it.
	 */
	CommonSdkChargeInfo chargeInfo;
	
	Handler handler;
	
	/**
	 * Time of the last login() call, in milliseconds.
	 */
	static long loginTime = 0;
	
	String accountName;
	
	public SdkCore() {
		// Built here so the handler exists before init or any listener callback.
		handler = new LoginMessageHandler2(this);
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		// Unlike the Duwan adapter, this reports that the channel has its own exit view.
		return true;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo,
			CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;

		// Listeners are registered right after this, so they are in place before any login or pay.
		GSYSDK.getInstance().initSDK(activity, "", "", "");
		registerListeners();
		
		// Success is reported straight away, without waiting for a result from GSY.
		this.callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		GSYSDK.getInstance().showLogin(activity);
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
		this.activity = activity;
		login(activity, commonSdkLoginInfo);
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo commonSdkChargeInfo,Activity activity) {
		return null;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
		this.activity = activity;
		this.chargeInfo = commonSdkChargeInfo;

		// Integer division drops the fraction, so an amount of 650 gives payMoney 6.
		int payMoney = chargeInfo.getAmount()/100;
		// With a rate of 10 and payMoney 6 this is 60, and payName becomes "60" followed by the
		// product name.
		int payCount = payMoney*chargeInfo.getRate();//数量*比率
		String payName = payCount + "" + chargeInfo.getProductName();
		// The amount sent keeps its fraction (650 gives 6.5), while the count in payName was built
		// from the truncated value.
		GSYSDK.getInstance().proxyPay(activity, chargeInfo.getAmount()/100.0, chargeInfo.getProductName(), payName, chargeInfo.getServerId(), chargeInfo.getOrderId());
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
		if(!TextUtils.isEmpty(userId)) {
			// The upload runs on a new thread, one per call.
			ExtendDataUploadTask2 task = new ExtendDataUploadTask2(this,activity, commonSdkExtendData);
			new Thread(task).start();
		}
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		// Closes the float but leaves the listeners registered.
		GSYSDK.getInstance().closeFloat();
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean isLandscape) {
		this.activity = activity;
	}

	@Override
	public void setDebugMode(boolean debug) {

	}

	@Override
	public boolean logout(Activity activity) {
		// Returns true as soon as logout is requested; any result comes back through the logout
		// listener.
		GSYSDK.getInstance().loginOut(activity);
		return true;
	}

	@Override
	public void onResume(Activity activity) {
		if (!TextUtils.isEmpty(userId)) {
			// Shows the float only while a user id is set, and onPause hides it under the same
			// check.
			GSYSDK.getInstance().showFloatForce(activity);
		}
	}

	@Override
	public void onPause(Activity activity) {
		if (!TextUtils.isEmpty(userId)) {
			GSYSDK.getInstance().closeFloatForce(activity);
		}
	}

	/**
	 * init calls this after initSDK; each call replaces the SDK's listeners with new objects bound
	 * to this instance.
	 */
	public void registerListeners() {
		GSYSDK.getInstance().setOnLoginListener(new GsyLoginCallback(this));
		GSYSDK.getInstance().setOnLoginOutListener(new GsyLoginOutCallback(this));
		GSYSDK.getInstance().setOnGetOrderNoListener(new GsyOrderNoCallback(this));
		GSYSDK.getInstance().setOnAlipayResultListener(new GsyAlipayResultCallback(this));
	}

	/**
	 * Each call starts a separate thread for ChargeUploadTask, which reads chargeInfo from this
	 * instance.
	 */
	public void reportCharge(Activity activity) {
		ChargeUploadTask task = new ChargeUploadTask(this, activity);
		new Thread(task).start();
	}
}
