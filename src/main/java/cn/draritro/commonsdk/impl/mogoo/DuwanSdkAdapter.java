/*
 * Adapts the Duwan platform to the ChannelSdk interface. init must run first: it stores the
 * callback, resolves appId, starts the platform with DuwanInitCallback and creates the float
 * button. login and pay pass Duwan callbacks that read this adapter's fields back. Most other
 * methods only record the current activity. Extend data is reported on a background thread only
 * after a login has set the static accountId.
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

import com.duwan.sdk.DWNetPlatform;
import com.duwan.sdk.Order;
import com.duwan.sdk.floatmanage.FloatViewMangaer;

public class DuwanSdkAdapter implements ChannelSdk{

	private final String channel = "dw";
	
	/**
	 * Result channel shared with the login, init and pay callbacks; it is null until init.
	 */
	CommonSdkCallBack callback;
	/**
	 * Created only in init, so onDestroy must not run before init.
	 */
	FloatViewMangaer floatManager = null;
	boolean floatShown;
	
	/**
	 * Static, so it is shared by every adapter instance and survives a new adapter; null until the
	 * first successful login.
	 */
	static String accountId;
	/**
	 * 记录调用登陆时候的时间
	 */
	static long loginStartTime = 0;
	
	Activity activity;
	/**
	 * 当前渠道的appid
	 */
	String appId;
	/**
	 * 登录的账号ID
	 */
	String userId;
	
	@Override
	public boolean hasExitView(Activity context) {
		activity = context;
		return false;
	}

	@Override
	public void init(Activity context, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callback) {
		activity = context;
		this.callback = callback;
		appId = PhoneInfoUtil.getRealAppid(context);
		DebugLog.logDebug("appId = " + appId);
		// The init result arrives asynchronously through DuwanInitCallback, not from this call.
		DWNetPlatform.getInstance().init(context, new DuwanInitCallback(this));
		DWNetPlatform.getInstance().setDebug(false);
		floatManager = new FloatViewMangaer(activity);
		floatManager.createFloatButton();
	}

	@Override
	public void login(Activity context, CommonSdkLoginInfo loginInfo) {
		activity = context;
		// Starting point for the elapsed seconds that LoginReportTask2 reports.
		loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		
		DebugLog.logDebug("登陆开始--");
		DWNetPlatform.getInstance().login(activity, new DuwanLoginCallback(this));
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo,
			Activity context) {
		// This channel supplies no order id up front; callers get null.
		return null;
	}

	@Override
	public void pay(Activity context, CommonSdkChargeInfo chargeInfo) {
		activity = context;
		Order order = new Order();
		order.setTitle(chargeInfo.getProductName());   //设置第三方游戏物品的名称
		order.setCpOrderId(chargeInfo.getOrderId());   //设置第三方游戏订单号
		int priceInt = chargeInfo.getAmount();
		// The amount is divided by 100 before being sent, so 650 becomes 6.5.
		float price = priceInt/100f;
		order.setMoney(price);                               //设置第三方游戏物品的金额
		order.setCpInfo(chargeInfo.getCallBackInfo());                       //设置第三方游戏的其他信息


		DebugLog.logDebug("充值");
		DWNetPlatform.getInstance().pay(activity, order, new DuwanPayCallback(this));
	}

	@Override
	public void submitExtendData(Activity context, CommonSdkExtendData extendData) {
		// Nothing is reported before a login has filled accountId.
		if (!TextUtils.isEmpty(accountId)) {
			new Thread(new LoginReportTask2(this, context, extendData)).start();
		}
	}

	@Override
	public void switchAccount(Activity context, CommonSdkLoginInfo loginInfo) {
		activity = context;
		// Switching account is a plain new login, which also resets loginStartTime.
		login(context, loginInfo);
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		floatManager.removeFloatButton();
	}

	@Override
	public void setFlowViewVisible(Activity context, boolean visible) {
		activity = context;
	}

	@Override
	public void setDebugMode(boolean isDebug) {

	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		// Returns true without waiting for any result from the platform.
		DWNetPlatform.getInstance().logout();
		return true;
	}

}
