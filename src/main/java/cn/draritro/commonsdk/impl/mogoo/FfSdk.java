/*
 * Adapts the FFSDK channel to the ChannelSdk interface. Most entry points store the latest
 * Activity and then open an FFSDK view, whose result arrives through a small callback class that
 * reads this object's state via the static accessors at the bottom. init must run first, because
 * it stores the game callback that every result is reported to and registers the switch-account
 * handler. switchAccount leaves pendingLoginInfo and the switchingAccount flag set, so
 * FfSwitchAccountCallback can rerun login once the switch succeeds. userId and loginTime are
 * static, so every instance shares them.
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
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ff.gamesdk.FFSDK;

public class FfSdk implements ChannelSdk {

	private final String channelCode = "xscm";

	private String appId;

	CommonSdkCallBack callback;
	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		// FFSDK takes the amount as text, so it is converted with string concatenation, and the
		// outcome comes back through PayCallbackAdapter3.
		FFSDK.ff_payView(activity, info.getOrderId(), info.getProductName(), info.getAmount() + "",
				info.getCallBackInfo(), new PayCallbackAdapter3(this));
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// The report task starts only after a user id has been recorded, and it runs on its own
		// thread, so this call returns at once.
		if (!TextUtils.isEmpty(userId)) {
			Thread statTask = new Thread(new SdkLoginReportTask(this, activity, extendData));
			statTask.start();
		}

	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo cii, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;
		appId = PhoneInfoUtil.getAppId(activity) + "";
		// The init info's landscape flag picks which orientation string is passed to registration.
		String orientation = cii.isLandScape() ? "landscape" : "portrait";
		FFSDK.ff_registerGame(activity, appId, orientation, new FfInitCallback(this));
		FFSDK.ff_setSwitchAccountCallback(new FfSwitchAccountCallback(this));
		FFSDK.ff_setGameArea("1");

	}


	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// Stamps the start time into the shared static loginTime before the login view opens.
		loginTime = System.currentTimeMillis();
		FFSDK.ff_loginView(activity, new LoginCallbackAdapter3(this));
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean rotateScreen) {
		this.activity = activity;

	}

	@Override
	public void setDebugMode(boolean enabled) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		FFSDK.ff_outView(this.activity, new QuitCallbackAdapter(this));
		return true;
	}

	@Override
	public boolean hasExitView(Activity activity) {
		return true;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		this.pendingLoginInfo = loginInfo;
		this.switchingAccount = true;
		FFSDK.ff_switchAccount(this.activity);
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	public FfSdk() {
		super();
	}
	CommonSdkLoginInfo pendingLoginInfo;
	boolean switchingAccount;
	Activity activity;
	static String userId;
	static long loginTime = 0;
	String userToken;
	static CommonSdkCallBack getCallBack(FfSdk sdk) {
		return sdk.callback;
	}
	static String getUserId() {
		return userId;
	}
	static long getLoginTime() {
		return loginTime;
	}
	static boolean isSwitchingAccount(FfSdk sdk) {
		return sdk.switchingAccount;
	}
	static Activity getActivity(FfSdk sdk) {
		return sdk.activity;
	}
	static CommonSdkLoginInfo getPendingLoginInfo(FfSdk sdk) {
		return sdk.pendingLoginInfo;
	}
	static String getUserToken(FfSdk sdk) {
		return sdk.userToken;
	}
	static String getAppId(FfSdk sdk) {
		return sdk.appId;
	}
	
}
