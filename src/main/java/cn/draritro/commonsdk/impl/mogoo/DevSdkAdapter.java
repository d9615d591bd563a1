/*
 * Bridges the common ChannelSdk interface to the DevSDK instance that WinAdsSDK provides. init
 * must run first, since it caches that instance in devSdk, and login, pay, showUserCenter and
 * onDestroy all dereference it. Login, logout, payment and personal-center results come back
 * through four listener objects, each built once with a reference to this adapter. Extended data
 * is reported on a background thread only once a static user id is set.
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

import com.content.DevSDK;
import com.content.WinAdsSDK;
import com.plugin.interfaces.SDKListener;

public class DevSdkAdapter implements ChannelSdk {
	Activity activity;
	CommonSdkCallBack callBack;
	private String gameChannel = "";
	private String gameToken = "";
	private String gameAccount = "";
	private DevSDK devSdk;
	/**
	 * Static, so the latest login time is shared by every adapter instance.
	 */
	static long loginTime = 0;
	static String gameUserId = "";
	String appId = "";
	private String sessionToken = "";
	String username = "";
	private SDKListener<Object> loginListener = new LoginFinishListener(this);
	private SDKListener<Object> logoutListener = new LogoutListener3(this);
	private SDKListener<Object> payListener = new PayExitListener(this);
	private SDKListener<Object> personalCenterListener = new NoopListener(this);

	@Override
	public void onDestroy(Activity activity) {
		devSdk.destory();
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		PhoneInfoUtil.isFirst = true;
		WinAdsSDK.init(activity);
		devSdk = WinAdsSDK.getInstance();
		// Success is reported at once with code 0, without waiting on any SDK response.
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		devSdk.hdLogin(loginListener, logoutListener);
	}

	@Override
	public void switchAccount(Activity activity, final CommonSdkLoginInfo info) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		this.login(activity, info);
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		DebugLog.logDebug("充值json---");
		// Integer division drops the remainder, so an amount of 650 is sent as "6".
		int rating = info.getAmount() / 100;
		// With a rate of 10 and a product name of "gems" this yields " 1元=10gems", leading space
		// included.
		String product_desri =" 1元=" + info.getRate() + info.getProductName();
		devSdk.hdPay(info.getOrderId(), rating+"", 1, product_desri, info.getCallBackInfo(), "http://pay.example/platform_api/ddle_notify.php",
				info.getRoleName(), info.getServerId(), payListener);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Nothing in this class assigns the static gameUserId, so until other code sets it the
		// data is dropped unreported.
		if (!TextUtils.isEmpty(gameUserId)) {
			new Thread(new DdleReportTask(this, activity, data)).start();
		}
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean isShow) {

	}

	@Override
	public void setDebugMode(boolean isDebug) {
		// Equivalent to assigning isDebug to the static DebugLog.enabled.
		if (isDebug) {
			DebugLog.enabled = true;
		} else {
			DebugLog.enabled = false;
		}
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		// The outcome arrives through personalCenterListener; the returned false does not reflect
		// it.
		devSdk.hdPersonalCenter(personalCenterListener);
		return false;
	}

	@Override
	public boolean hasExitView(Activity activity) {
		return false;
	}
}
