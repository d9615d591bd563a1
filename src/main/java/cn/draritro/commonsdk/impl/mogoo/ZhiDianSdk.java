/*
 * Adapts the ZhiDianManager SDK to the ChannelSdk interface. init must run first: it stores the
 * activity and callback and registers the init and login listeners, which later read those fields
 * along with menus and uid. login and switchAccount open the SDK login screen, pay converts the
 * amount and starts a custom payment, logout and onDestroy hand their outcome to listeners created
 * per call, and submitExtendData runs on a new thread. Most methods also refresh the stored
 * activity so the listeners act on the latest one.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Handler;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CommonSdkUtils;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.zhidian.gamesdk.listener.ILoginListener;
import com.zhidian.gamesdk.listener.InitListener;
import com.zhidian.gamesdk.manager.Menu;
import com.zhidian.gamesdk.manager.ZhiDianManager;

public class ZhiDianSdk implements ChannelSdk {
	Activity activity;
	CommonSdkCallBack callback;
	Menu[] menus;
	static long loginTime = 0;
	private ILoginListener loginListener;
	private Handler messageHandler;
	private InitListener initListener;
	/**
	 * Null until a login succeeds; ZhiDianLoginListener sets it and a successful logout resets it
	 * to an empty string.
	 */
	String uid = null;

	public ZhiDianSdk() {
		this.loginListener = new ZhiDianLoginListener(this);
		this.messageHandler = new ZhiDianMessageHandler(this);
		this.initListener = new ZhiDianInitListener(this);
		this.menus = new Menu[] { Menu.CENTER, Menu.FORUM, Menu.CUSTOMSERVER,
				Menu.PAYHISTORY, Menu.STRATEGY, Menu.PURSE };
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		// No order is fetched for this channel; pay uses chargeInfo.getOrderId directly instead.
		return null;
	}

	void notifyResult(int code) {
		LoginManager.notifyLoginResult(this.activity, this.callback, code);
	}

	@Override
	public void pay(Activity activity,
			CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// The charge amount is divided by 100 through CommonSdkUtils and the cast drops any
		// fraction, so if the helper returns 10.5 for an amount of 1050, the SDK is asked for 10.
		int amount = (int) CommonSdkUtils.divideWithDefaultScale(
				chargeInfo.getAmount(), 100.0D);
		String orderId = chargeInfo.getOrderId();
		ZhiDianManager.customPay(activity, amount, orderId);
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		new Thread(new ZhiDianExtendDataTask(this,
				extendData, activity)).start();
	}

	@Override
	public void init(Activity activity,
			CommonSdkInitInfo initInfo,
			CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		// The callback was stored just above, so a null initInfo is still reported through it, and
		// SDK init is skipped.
		if (initInfo == null) {
			callback.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
			return;
		}
		// 0 for landscape, 1 for portrait
		int orientation;
		if (initInfo.isLandScape())
			orientation = 0;
		else
			orientation = 1;
		ZhiDianManager.init(activity, orientation, this.initListener,
				this.loginListener);
	}

	@Override
	public void login(Activity activity,
			CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		PhoneInfoUtil.isFirst = true;
		loginTime = System.currentTimeMillis();
		ILoginListener listener = this.loginListener;
		ZhiDianManager.showLogin(activity, listener);
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean visible) {
		this.activity = activity;
	}

	@Override
	public void setDebugMode(boolean debug) {
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void switchAccount(Activity activity,
			CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Switching account runs the same flow as a fresh login, including resetting the login
		// time.
		login(activity, loginInfo);
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		ZhiDianExitListener exitListener = new ZhiDianExitListener(
				this);
		ZhiDianManager.exit(activity, exitListener);
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		ZhiDianLogoutListener logoutListener = new ZhiDianLogoutListener(
				this);
		ZhiDianManager.logout(activity, logoutListener);
		// Returns true as soon as the request is made; the real outcome reaches the callback later
		// through ZhiDianLogoutListener.
		return true;
	}
}
