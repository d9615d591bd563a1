/*
 * Adapts the common ChannelSdk interface to the Mzw SDK. init, login and pay hand the singleton
 * controller callback objects built around this adapter, and those callbacks read back its
 * activity and callBack fields, so these methods store their activity before calling the SDK.
 * Login results return through LoginResultRunnable and notifyResult, pay results through
 * notifyResultOnUi and ResultNotifyRunnable. The static loginTimeMillis, set on each login, is
 * read by ExtendDataRunnable.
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
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.muzhiwan.sdk.core.MzwSdkController;
import com.muzhiwan.sdk.service.MzwOrder;

public class MuzhiwanCommonSdk implements ChannelSdk{

	private final String channelName = "muzhiwan";
	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Epoch milliseconds of the last login call; it stays 0 until login runs.
	 */
	static long loginTimeMillis = 0;

	void notifyResult(int result){
		Activity act = this.activity;
		CommonSdkCallBack cb = this.callBack;
		LoginManager.notifyLoginResult(act, cb, result);
	}

	public static void postGiftCode(String giftCode) {
		MzwSdkController.getInstance().doPostGiftCode(giftCode, new GiftCodeCallback());
	}

	/**
	 * If no activity has been stored yet, the result is dropped.
	 */
	void notifyResultOnUi(final int result) {
		if(activity!=null){
			activity.runOnUiThread(new ResultNotifyRunnable(this, result));
		}
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean hasFocus) {

	}

	@Override
	public void setDebugMode(boolean debug) {

	}

	@Override
	public boolean hasExitView(Activity activity) {
		return false;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		MzwSdkController.getInstance().doLogout();
		// Switching is a logout followed by the ordinary login path, so it records a new login
		// time too.
		login(activity, loginInfo);
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		return false;
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		MzwSdkController.getInstance().destory();
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {

		return null;
	}

	@Override
	public boolean logout(Activity activity) {
		MzwSdkController.getInstance().doLogout();
		return true;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		boolean isLandScape = initInfo.isLandScape();
		int screenOri;
		// Landscape maps to orientation 2 and portrait to 1 for the SDK's init call.
		if(isLandScape){
			screenOri = 2;
		}else{
			screenOri = 1;
		}
		MzwSdkController.getInstance().init(activity, screenOri, new MuzhiwanInitCallback(this, callBack));
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		PhoneInfoUtil.isFirst = true;
		// The login time is recorded before doLogin, so extended-data reports measure from this
		// call.
		loginTimeMillis = System.currentTimeMillis();
		MzwSdkController.getInstance().doLogin(new MuzhiwanLoginCallback(this, loginInfo));
	}

	//支付
	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		DebugLog.logDebug("发起支付请求");
		this.activity = activity;
		MzwOrder order = new MzwOrder();
		int amount = chargeInfo.getAmount();
		// Dividing by 100.0 keeps the fraction: an amount of 650 becomes 6.5, where integer
		// division would give 6.
		double money = (amount / 100.0);
			  order.setMoney(money);
		String productName = chargeInfo.getProductName();
			  order.setProductname(productName);
		String des = chargeInfo.getDes();
		// TextUtils.isEmpty covers both null and "", so either falls back to the product name.
		if(TextUtils.isEmpty(des)){
			des = productName;
		}
			  order.setProductdesc(des);
		// Joins the app key and order id with "||": key K and order 42 give "K||42".
		String extern = PhoneInfoUtil.getMzwAppKey(this.activity)+"||"+chargeInfo.getOrderId();
			  order.setExtern(extern);// 支付商订单号
		double moneyF = order.getMoney();
		DebugLog.logDebug("订单信息:money_"+moneyF+",name_"+order.getProductname()+",desc_"+order.getProductdesc()+",extern_"+order.getExtern());
		MzwSdkController.getInstance().doPay(order,new MuzhiwanPayCallback(this));
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Each call starts a new thread, so reporting does not block the caller.
		new Thread(new ExtendDataRunnable(this, activity, extendData)).start();
	}
}
