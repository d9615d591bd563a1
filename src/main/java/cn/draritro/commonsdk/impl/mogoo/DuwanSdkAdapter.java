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
	
	CommonSdkCallBack callback;
	FloatViewMangaer floatManager = null;
	boolean floatShown;
	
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
	public void init(Activity context, CommonSdkInitInfo paramsCommonSdkInitInfo,
			CommonSdkCallBack callback) {
		activity = context;
		this.callback = callback;
		appId = PhoneInfoUtil.getRealAppid(context);
		DebugLog.logDebug("appId = " + appId);
		DWNetPlatform.getInstance().init(context, new DuwanInitCallback(this));
		DWNetPlatform.getInstance().setDebug(false);
		floatManager = new FloatViewMangaer(activity);
		floatManager.createFloatButton();
	}

	@Override
	public void login(Activity context, CommonSdkLoginInfo paramsCommonSdkLoginInfo) {
		activity = context;
		loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		
		DebugLog.logDebug("登陆开始--");
		DWNetPlatform.getInstance().login(activity, new DuwanLoginCallback(this));
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo paramsCommonSdkChargeInfo,
			Activity paramActivity) {
		return null;
	}

	@Override
	public void pay(Activity context, CommonSdkChargeInfo paramsCommonSdkChargeInfo) {
		activity = context;
		Order order = new Order();
		order.setTitle(paramsCommonSdkChargeInfo.getProductName());   //设置第三方游戏物品的名称
		order.setCpOrderId(paramsCommonSdkChargeInfo.getOrderId());   //设置第三方游戏订单号
		int priceInt = paramsCommonSdkChargeInfo.getAmount();
		float price = priceInt/100f;
		order.setMoney(price);                               //设置第三方游戏物品的金额
		order.setCpInfo(paramsCommonSdkChargeInfo.getCallBackInfo());                       //设置第三方游戏的其他信息


		DebugLog.logDebug("充值");
		DWNetPlatform.getInstance().pay(activity, order, new DuwanPayCallback(this));
	}

	@Override
	public void submitExtendData(Activity context, CommonSdkExtendData paramsCommonSdkExtendData) {
		if (!TextUtils.isEmpty(accountId)) {
			new Thread(new LoginReportTask2(this, context, paramsCommonSdkExtendData)).start();
		}
	}

	@Override
	public void switchAccount(Activity paramActivity, CommonSdkLoginInfo loginInfo) {
		activity = paramActivity;
		login(paramActivity, loginInfo);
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
	public void setFlowViewVisible(Activity paramActivity, boolean paramBoolean) {
		activity = paramActivity;
	}

	@Override
	public void setDebugMode(boolean paramBoolean) {

	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		DWNetPlatform.getInstance().logout();
		return true;
	}

}
