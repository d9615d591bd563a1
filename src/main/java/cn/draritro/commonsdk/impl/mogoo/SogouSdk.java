/*
 * Adapts the pay SDK to the ChannelSdk interface, working through the PaySdk instance looked up
 * from the given Activity. init stores the Activity and game callback that the listener classes
 * later read through the static accessors, so it must run before login or pay. login and
 * switchAccount record the shared static loginTime and start the SDK login, with results delivered
 * to SogouLoginListener2 or SogouTimedLoginListener. pay builds an OrderInfo whose result goes to
 * SogouPayListener2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sjwyx.app.paysdk.domain.OrderInfo;
import com.sjwyx.app.paysdk.util.PaySdk;

public class SogouSdk implements ChannelSdk {
	static long loginTime = 0;
	static String userId;
	Activity activity;
	CommonSdkCallBack callback;

	@Override
	public void onDestroy(Activity activity) {
		PaySdk ps = PaySdk.getInstance(activity);
		ps.destroy();
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		return null;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		startPayment(activity, info);
	}

	protected void startPayment(Activity activity, CommonSdkChargeInfo info) {
		PaySdk instance = PaySdk.getInstance(activity);
		// 设置初始化时传递的参数（游戏ID、渠道ID等）
		long cpId = instance.getSdkInfo().getCpid();
		long gameId = instance.getSdkInfo().getGameid();
		int channelid = instance.getSdkInfo().getChannelid();
		String edition = instance.getSdkInfo().getGameedition();
		OrderInfo order = new OrderInfo();// 当前订单信息
		order.setCpId(cpId);
		order.setCpSecretKey(PhoneInfoUtil.getAppkey(activity));
		order.setServerId(info.getServerId());
		order.setRoleId(info.getRoleId());
		order.setNotifyUrl("http://notify.example/?channel=syzj&ac=notify");
		order.setCpExtInfo(info.getCallBackInfo());
		order.setGameId(gameId);
		order.setChannelId(channelid);
		order.setGameEdition(edition);
		// Amounts above 1 mark the order as a fixed quota and set the top-up money to the amount
		// divided by 100, so 600 gives 6; amounts of 1 or less leave the quota unset.
		boolean haveTopup = info.getAmount() > 1;

		if (haveTopup) {
			order.setQuota(true);
			order.setTopupMoney(info.getAmount() / 100);
		}

		// 发起支付
		instance.pay(order, new SogouPayListener2(this));
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo cii,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;
		PaySdk instance = PaySdk.getInstance(activity);
		instance.init();
		// Success is reported as soon as PaySdk.init returns, without waiting for any SDK
		// callback.
		callBack.initOnFinish("初始化成功", 0);

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		// PhoneInfoUtil.isFirst is reset to true on each login started here.
		PhoneInfoUtil.isFirst = true;
		loginTime = System.currentTimeMillis();
		PaySdk instance = PaySdk.getInstance(activity);
		// 发起登录
		instance.login(new SogouLoginListener2(this));
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean rotateScreen) {
		if (rotateScreen) {
			PaySdk instance = PaySdk.getInstance(activity);
			instance.resume();
		} else {
			PaySdk instance = PaySdk.getInstance(activity);
			instance.pause();
		}

	}

	@Override
	public void setDebugMode(boolean enabled) {

	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// The stat report runs on its own thread on every call, whether or not a user id has been
		// recorded.
		Thread statTask = new Thread(new SyzjStatTask(this, activity, extendData));
		statTask.start();
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		PaySdk instance = PaySdk.getInstance(activity);
		instance.login(new SogouTimedLoginListener(this));

	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		// Both exit and hasExitView return false, so this channel offers no exit view of its own.
		return false;
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}
	
	/**
	 * Reports a login failure as -1, using the Activity and callback last stored on this object.
	 */
	void showLoginError() {
		LoginManager.notifyLoginResult(activity, callback, -1);
	}
	static Activity getActivity(SogouSdk sdk) {
		return sdk.activity;
	}
	static long getLoginTime() {
		return loginTime;
	}
	static String getUserId() {
		return userId;
	}
	static CommonSdkCallBack getCallBack(SogouSdk sdk) {
		return sdk.callback;
	}
}
