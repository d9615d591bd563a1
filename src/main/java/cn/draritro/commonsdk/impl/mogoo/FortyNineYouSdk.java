/*
 * Adapts the Sjyx channel SDK to the common ChannelSdk and SdkExtension interfaces: init reads the
 * app id and key, shows the welcome screen and registers the init and logout listeners, while
 * login and pay build Sjyx request objects from those values and hand results to callback
 * adapters. Lifecycle and intent methods forward straight to Sjyx. The static gameActivity and
 * userId are shared with the adapters, which read them when the SDK calls back, so init must run
 * before login or pay.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sijiu7.common.Sjyx;
import com.sijiu7.pay.SjyxPaymentInfo;
import com.sijiu7.user.LoginInfo;

public class FortyNineYouSdk implements SdkExtension, ChannelSdk {

	/**
	 * Last activity passed to an entry point; static so the callback adapters can reach it without
	 * a reference to this instance.
	 */
	static Activity gameActivity;
	final private String channelName ="49you";
	/**
	 * Stays 0, and appKey stays empty, until init reads them from PhoneInfoUtil; login and pay
	 * send whatever is stored at call time.
	 */
	private int appId=0;
	String userName;
	CommonSdkCallBack callback;
	private String appKey="";

	/**
	 * Sent unchanged as the agent in init, login, pay and extension reports; nothing in this class
	 * assigns another value.
	 */
	private static String agent = "";// 平台渠道号
	static long loginTime = 0;
	/**
	 * Set by LoginCallbackAdapter2 after a successful login; submitExtendData skips reporting
	 * while it is null or empty.
	 */
	static String userId;
	private boolean landscape;//屏幕是否横屏


	@Override
	public String getChargeOrder(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Sjyx.onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		Sjyx.onNewIntent(intent);
	}

	@Override
	public void pay(Activity activity,final CommonSdkChargeInfo info) {
		gameActivity = activity;

		final SjyxPaymentInfo payinfo = new SjyxPaymentInfo();
		/**
		 * 必填字段
		 */
		payinfo.setAppId(appId);
		payinfo.setAppKey(appKey);
		payinfo.setAgent(agent);

		payinfo.setServerId(info.getServerId());
		payinfo.setRolename(info.getRoleName());
		payinfo.setLevel(info.getRoleLevel());
		payinfo.setRoleid(info.getRoleId());
		payinfo.setGameuid(info.getUid());
		// 有描述时用描述作为商品名，否则用产品名

		String Productname = info.getProductName();
		if (!TextUtils.isEmpty(info.getDes())) {
			Productname = info.getDes();
		}
		payinfo.setProductname(Productname);

		// 金额以分为单位传入，转换为元
		int money = info.getAmount() / 100;
		payinfo.setAmount(money + "");

		payinfo.setBillNo(info.getOrderId());// 游戏订单号

		// 游戏透传参数
		payinfo.setExtraInfo(info.getCallBackInfo());
		payinfo.setUid("");

		payinfo.setMultiple(info.getRate());

		payinfo.setGameMoney(info.getProductName());

		// The outcome reaches the common callback through PayCallbackAdapter2, not through a
		// return value.
		Sjyx.payment(gameActivity, payinfo, new PayCallbackAdapter2(this));
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		if(!TextUtils.isEmpty(userId)) {
			// Each call starts its own thread, so several reports can run at the same time.
			new Thread(new ExtDataReportTask(this, activity, data)).start();
		}
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo data, CommonSdkCallBack callback) {
		gameActivity = activity;
		this.callback = callback;

		// *在程序创建的时候调用此方法

		Sjyx.onCreate(activity);

		// Read before initInterface, which sends them, and kept for later login and pay calls.
		appId = PhoneInfoUtil.getAppId(activity);
		appKey = PhoneInfoUtil.getAppkey(activity);
		this.landscape = data.isLandScape();


		//加载sdk游戏欢迎界面
		Sjyx.startWelcomanie(activity);

		Sjyx.applicationInit(activity);

		//游戏sdk初始化
		Sjyx.initInterface(activity, appId, appKey, agent, true, new FortyNineYouInitCallback(this));

		//sdk切换帐号设置监听注销回调方法,切换账号成功之后,重新调用登录接口
		Sjyx.setUserListener(new UserLogoutAdapter(this));
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo data) {
		gameActivity = activity;
		// loginTime and isFirst are reset on every login, including those started by switchAccount
		// and UserLogoutAdapter.
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;


		DebugLog.logDebug("登陆开始--");
		LoginInfo loginInfo = new LoginInfo();
		//相应参数
		loginInfo.setAppid(appId);
		loginInfo.setAppkey(appKey);
		loginInfo.setAgent(agent);
		// The server id is always "1"; if init has not run, landscape is false and the orientation
		// sent is "portrait".
		loginInfo.setServer_id("1");
		loginInfo.setOritation(landscape ? "landscape" : "portrait");
		Sjyx.login(gameActivity, loginInfo, new LoginCallbackAdapter2(this));

	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean hasFocus) {

	}

	@Override
	public void setDebugMode(boolean isDebug) {

	}

	@Override
	public boolean showUserCenter(Activity activity) {
		gameActivity = activity;
		return false;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		gameActivity = activity;
		// An account switch is a fresh login; login reads nothing from its data argument, so the
		// value passed here is ignored.
		login(gameActivity,loginInfo);
	}

	@Override
	public boolean hasExitView(Activity activity) {
		gameActivity = activity;
		return false;
	}

	@Override
	public boolean exit(Activity activity) {
		gameActivity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		gameActivity = activity;

		// Tears down in order: activity destroy, SDK exit, then application destroy, all with the
		// same activity.
		Sjyx.onDestroy(activity);
		Sjyx.exit(gameActivity);
		Sjyx.applicationDestroy(gameActivity);
	}

	@Override
	public boolean logout(Activity activity) {
		gameActivity = activity;
		return false;
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onRestart(Activity activity) {
		Sjyx.onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		Sjyx.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		Sjyx.onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		Sjyx.onstop(activity);
	}


	/**
	 * Maps type 1, 2, 3 to enterServer, createRole, levelUp; any other type leaves dataType empty
	 * and is still sent. Example: reportLevelUp passes 3, so Sjyx.setExtData receives "levelUp"
	 * with the role, server, money and VIP fields read from data.
	 */
	static void reportExtData(Activity activity, int type, CommonSdkExtendData data) {
		String dataType = "";
		switch (type) {
			case 1 :
				dataType = "enterServer";
				break;
			case 2:
				dataType = "createRole";
				break;
			case 3:
				dataType = "levelUp";
				break;
		}
		Sjyx.setExtData(activity, agent, dataType, data.getRoleId(), data.getRoleName(),
				data.getRoleLevel(), data.getServceId(), data.getServceName(), data.getUserMoney(), data.getVipLevel(), "无");
	}


	//创建角色
	public static void reportCreateRole(Activity activity, CommonSdkExtendData data) {
		reportExtData(activity, 2, data);
	}

	//角色升级：
	public static void reportLevelUp(Activity activity, CommonSdkExtendData data) {
		reportExtData(activity, 3, data);
	}
}
