/*
 * Adapts the channel SDK interface to an in-app payment library. init copies the app id, key,
 * wares id and public key from PhoneInfoUtil into static fields, then reports success at once. pay
 * builds an order from the charge info and opens the payment UI, and the result goes to a
 * PayResultCallback that holds this instance. Most other interface methods only store the latest
 * Activity, which doPay hands to the library, so init has to run before pay for APP_ID and APP_KEY
 * to be filled. Data reports run on a new thread, and only when the static userId is non-empty.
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

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;

@SuppressWarnings("unused")
public class DiyiquSdk implements ChannelSdk {

	public DiyiquSdk() {
	}

	/**
	 * 初始化sdk
	 */
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;

		// 第三方提供的APP_ID,(必填)
		APP_ID = PhoneInfoUtil.getAppIdSting(activity) + "";
		// 第三方提供的APP_KEY,(必填)
		APP_KEY = PhoneInfoUtil.getAppkey(activity);
		// 第三方提供的WaresId
		WARES_ID_1 = PhoneInfoUtil.getWares_ID(activity);
		// 第三方提供的应用公钥,用于对返回的支付结果验签,(必填)
		GAME_PUBLIC_KEY = PhoneInfoUtil.getGamePublicKey(activity);
		initInfo.isLandScape();
		DebugLog.logDebug("APP_ID = " + APP_ID);
		DebugLog.logDebug("WARES_ID_1 = " + WARES_ID_1);
		// Success code 0 is reported synchronously; nothing in init waits on the network.
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean isLogout) {
		this.activity = activity;
	}

	@Override
	public void setDebugMode(boolean b) {/* null impl */

	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Switching account reuses login, which only stores the Activity.
		login(activity, loginInfo);
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	/**
	 * 用于对返回的支付结果验签
	 */
	static String GAME_PUBLIC_KEY;

	/**
	 * 第三方提供的APP_ID（必填）
	 */
	public static String APP_ID = "";

	/**
	 * 第三方提供的APP_KEY（必填）
	 */
	public static String APP_KEY = "";

	/**
	 * 第三方提供的生成订单号时申请的WaresId
	 */
	public static int WARES_ID_1 = 1;

	/**
	 * 渠道名
	 */
	private final String channelName = "diyiqu";

	private Activity activity;

	/**
	 * Built when the object is constructed, so the result callback already holds this instance; it
	 * reads callBack, which only init assigns, when a payment result arrives.
	 */
	IPayResultCallback payCallback = new PayResultCallback(this);
	CommonSdkCallBack callBack;

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// WARES_ID_1 is the value init loaded, or 1 if init has not run yet.
		int pay_type = WARES_ID_1;
		doPay(pay_type, chargeInfo);
	}

	/**
	 * 进入游戏上报游戏数据
	 */
	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		this.activity = activity;
		// Reporting is skipped while userId is null or empty; the task gets this instance, the
		// activity and the extendData.
		if (!TextUtils.isEmpty(userId)) {
			new Thread(new DiyiquReportTask(this,activity,extendData)).start();
		}
	}

	static long startTime = 0;

	/**
	 * 当前用户Id
	 */
	static String userId;

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		// Returns null; doPay takes the order id directly from chargeInfo instead.
		return null;
	}

	/**
	 * 参数说明: payWaresId 业务代码，体现具体的充值类型
	 * order CommonSdkChargeInfo（充值信息对象）
	 * */
	private void doPay(int payWaresId, CommonSdkChargeInfo order) {
		IAppPayOrderUtils iapppayOrder = new IAppPayOrderUtils();
		// 第三方提供的APP_ID,(必填)
		iapppayOrder.setAppid(APP_ID);
		// waresid选填，如果在此处填写，体现本次充值的current默认充值类型
		iapppayOrder.setWaresid(payWaresId);
		// cporderid 本次充值的订单号(请确保充值订单号唯一),(必填)
		iapppayOrder.setCporderid(order.getOrderId());
		// 本次充值的用户Id,第三方游戏方提供,(必填)
		iapppayOrder.setAppuserid(userId);
		// 本次充值的金额，精确到分 ,(必填)
		int moneyCent = order.getAmount();
		// Amount arrives in cents and the price is set in yuan, e.g. 1999 cents becomes 19.99f;
		// dividing by 100.0f keeps the fraction that integer division would drop.
		float moneyYuan = moneyCent / 100.0f;
		iapppayOrder.setPrice(moneyYuan);
		// 本次充值的商品名称 ,(必填)
		iapppayOrder.setWaresname(order.getProductName());
		// 第三方提供的自定义数据，用于告诉第三方游戏服务器购买的商品，(可选)
		iapppayOrder.setCpprivateinfo(order.getCallBackInfo());
		// 游戏支付结果通知到游戏服务器的地址
		iapppayOrder.setNotifyurl("http://netgame.example/platform_api/diyiqu_notify.php");
		// Call Pay Ui
		IAppPay.startPay(activity, APP_ID, iapppayOrder.getTransdata(APP_KEY), 1, payCallback);
	}
	
	
}
