/*
 * Connects the Tencent YSDK QQ/WeChat login, payment and crash-report callbacks to the common
 * SDK's channel interface. init reads ysdkconf.ini, picks the channel string from the platform id,
 * registers YsdkCallbacks with YSDK and always reports success. login shows a LoginDialog, and
 * YSDK later delivers the login result to OnLoginNotify, which fills the static userInfo and
 * openId and tells the callback. getChargeOrder uses that user to create a server order, pay then
 * starts a YSDK recharge, and OnPayNotify reports the outcome. The static channel, userInfo and
 * openId are shared by all instances, and most entry points overwrite the activity field.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.ChannelConfig;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.QQuserInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginDialog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class YsdkChannel implements SdkExtension, ChannelSdk {
	/**
	 * Set in init and used for init, relogin, login and charge results.
	 */
	CommonSdkCallBack callBack;

	Activity activity;

	/**
	 * Static. OnLoginNotify fills it, and init, logout and onDestroy clear it. While it is null,
	 * getChargeOrder returns "null" and login shows the full dialog.
	 */
	static QQuserInfo userInfo;

	/**
	 * Copied from the charge info in pay so that OnPayNotify can turn realSaveNum back into an
	 * amount.
	 */
	private int rate;

	/**
	 * Copied in pay and sent as order_id in the report that OnPayNotify builds.
	 */
	private String orderId;

	/**
	 * Taken from the QQ_APP_ID line of ysdkconf.ini by loadConfig.
	 */
	private String appId;

	/**
	 * Set by getChargeOrder on the qq3k channel. pay reads the value left by the last order to
	 * decide whether to hand off to CommonSdkHelper.
	 */
	private Boolean qq3kIncome = false;

	/**
	 * Kept so that initSdk can pass it to CommonSdkHelper.initSdk.
	 */
	private CommonSdkInitInfo initInfo;
	// 授权登陆的授权方式，qq或wx
	String loginType;
	// 环境
	String environment = null;
	// 是否自动登陆
	boolean autoLogin;

	/**
	 * Static. init sets it to "yaowanqq" or "chmsdk", and initSdk may replace it with "qq3k".
	 * getChargeOrder picks its order fields from this value.
	 */
	protected static String channel = "";

	protected int platformId = 0;

	/**
	 * Set on every successful login and not cleared by logout. submitExtendData only reports once
	 * it is non-empty.
	 */
	static String openId;
	// 是否调用过登陆接口
	private boolean loginRequested;

	// 是否已通知登录
	private boolean loginNotified;

	// 账号登陆dialog
	LoginDialog loginDialog;

	static long loginTime = 0;

	boolean inited = false;

	/**
	 * LoginHandler5 receives message 1 after some login failures, 9000 after a successful payment,
	 * and 9001 for pay states 1, 2 and -1.
	 */
	Handler handler = new LoginHandler5(this);

	/**
	 * Builds the order request from the logged-in user and posts it through
	 * ExtendDataReporter.createOrder. The results go into info (state, order id, message), not
	 * into the return value, which is null after a request and the string "null" when no user is
	 * logged in.
	 */
	@Override
	public String getChargeOrder(final CommonSdkChargeInfo info, Activity activity) {
		if (userInfo != null && !TextUtils.isEmpty(userInfo.openid)) {
			info.setUid(userInfo.openid);
		} else {
			DebugLog.logDebug("订单号为空");
			return "null";
		}
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("appid", PhoneInfoUtil.getAppId(this.activity)+"");
		map.put("openkey", userInfo.accessToken);
		map.put("openid", userInfo.openid);
		map.put("pf", userInfo.pf);
		map.put("type", environment);
		// The amount is divided by 100 before it is multiplied by the rate. With integer values,
		// amount 650 and rate 10 give 6 * 10 = 60, so the remainder is dropped.
		map.put("saveNum", (info.getAmount() / 100) * info.getRate() + "");
		map.put("zoneid", PhoneInfoUtil.getServiceID(this.activity) + "");

		// QQ logins also send pay_token. Every other login type is sent as wx.
		if (userInfo.loginType.equals("qq")) {
			map.put("login_type", "qq");
			map.put("pay_token", userInfo.payToken);
		} else {
			map.put("login_type", "wx");
		}

		String payUrl = "";
		if (channel.equals("qq3k")) {
			// The flag is reset before the query, so a failed or unparsable query leaves the
			// income way as qq.
			qq3kIncome = false;
			map.put("qq3k_income_way", "qq");
			String is3kStr = ExtendDataReporter.getInstance(activity).queryIncomeWay(channel,
					info.getAmount());
			// If the query returns nothing, the request carries only qq3k_income_way=qq and no
			// pfkey.
			if (!TextUtils.isEmpty(is3kStr)) {
				try {

					DebugLog.logDebug("payway:" + is3kStr);

					// The response must look like {"state":true,"data":{"income_way":"3k"}} to
					// choose 3k. A false state or a JSON error keeps qq.
					JSONObject jo = new JSONObject(is3kStr);
					boolean state = jo.getBoolean("state");
					if (state) {
						String income_way = jo.getJSONObject("data").getString(
								"income_way");
						if (income_way.equals("3k")) {
							qq3kIncome = true;
						} else {
							qq3kIncome = false;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				if (qq3kIncome) {
					map.put("qq3k_income_way", "3k");
				} else {
					map.put("qq3k_income_way", "qq");
					map.put("pfkey", userInfo.pkey);
				}
			}
		} else {
			map.put("pfkey", userInfo.pkey);
		}
		// Only the yaowanqq and chmsdk channels add sdk_type. qq3k orders go out without it.
		if (channel.equals("yaowanqq")) {
			map.put("sdk_type", "ysdk");
		} else if (channel.equals("chmsdk")) {
			map.put("sdk_type", "ysdk");
		}
		payUrl = ExtendDataReporter.getInstance(this.activity).createOrder(map,info);
		try {
			if (!TextUtils.isEmpty(payUrl)) {
				JSONObject json = new JSONObject(payUrl);
				// The state becomes true only when code is 0. A response with no code leaves the
				// state as it was.
				if (json.has("code")) {
					int code = json.getInt("code");
					if (code == 0) {
						info.setState(true);
					} else {
						info.setState(false);
					}
				}
				// payUrl is reused: it first holds the raw response, then order_id, then msg.
				if (json.has("order_id")) {
					payUrl = json.getString("order_id");
					info.setOrderId(payUrl);
				}
				if (json.has("msg")) {
					payUrl = json.getString("msg");
					info.setMsg(payUrl);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	void notifyLoginSuccess() {
		// loginNotified makes the success callback fire at most once per login or switchAccount
		// call, and both of those reset it.
		if (loginNotified) {
			DebugLog.logDebug("已通知登录，无须重复通知");
		} else {
			loginNotified = true;
			LoginManager.loginWithQq(activity, userInfo, StatConfig.getMid(activity),
					channel, callBack);
		}
	}

	void notifyLoginResult(int code) {
		LoginManager.notifyLoginResult(activity, callBack, code);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		DebugLog.logDebug("YSDKApi.onActivityResult");
		// Forwarded so that YSDK can process authorization results returned to the activity.
		YSDKApi.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		DebugLog.logDebug("YSDKApi.onNewIntent");
		YSDKApi.handleIntent(intent);
	}

	/**
	 * rate and orderId are stored here for OnPayNotify. When the last getChargeOrder chose 3k
	 * income and PhoneInfoUtil.getHasParms holds, the payment goes through CommonSdkHelper and
	 * YSDK is not used.
	 */
	@Override
	public void pay(Activity activity, final CommonSdkChargeInfo info) {
		this.activity = activity;
		rate = info.getRate();
		orderId = info.getOrderId();
		if (qq3kIncome && PhoneInfoUtil.getHasParms(activity)) {
			CommonSdkHelper.startPay(activity, info);
			return;
		}
		Resources resources = activity.getResources();
		// The drawable named pay_icon is looked up by name in the app's own package and passed to
		// YSDK as PNG bytes.
		int identifier = resources.getIdentifier("pay_icon", "drawable",
				activity.getPackageName());

		// 获取支付图标数据
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
				identifier);
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, buffer);
		byte[] appResData = buffer.toByteArray();

		if (null != appResData) {
			Log.d("commonsdk", "图片appResData != null");
		} else {
			Log.d("commonsdk", "图片appResData == null");
		}

		// Uses the same formula as saveNum in getChargeOrder, so the recharge value matches the
		// order.
		String saveNum = "" + (info.getAmount() / 100) * info.getRate();

		String zoneId = PhoneInfoUtil.getSerVerId(activity);

		DebugLog.logDebug("money = " + saveNum);
		DebugLog.logDebug("zoneId = " + zoneId);
		// A new YsdkCallbacks is created for each payment. Its OnPayNotify reads the rate and
		// orderId stored above.
		PayListener payCb = new YsdkCallbacks();

		String metaData = info.getCallBackInfo();
		YSDKApi.recharge(zoneId, saveNum, false, appResData, metaData, payCb);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Reports only after a login has set openId, and does so on a new background thread.
		if (!TextUtils.isEmpty(openId)) {
			new Thread(new PlatformLoginReportTask(this, activity, data)).start();
		}
	}

	/**
	 * Order matters. The channel is chosen, the user is cleared and the config is loaded (a
	 * missing ysdkconf.ini throws and aborts init). YSDK onCreate runs before the listeners are
	 * set and the launch intent is handled. MTA starts, and initSdk may switch the channel to qq3k
	 * before success is reported with code 0.
	 */
	@Override
	public void init(Activity activity, CommonSdkInitInfo params,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		this.initInfo = params;
		platformId = PhoneInfoUtil.getplatformChanleId(activity);
		if (platformId == CommonSdkChanleId.KKK_TENGXUN) {
			channel = "yaowanqq";
		} else {
			channel = "chmsdk";
		}
		// Clears any static user left by an earlier instance, so that login cannot treat it as
		// still signed in.
		YsdkChannel.userInfo = null;

		// 初始化config、应用id等
		loadConfig(this.activity);

		YSDKApi.onCreate(this.activity);

		UserListener cb = new YsdkCallbacks();
		// 设置UserListener的实例接收返回数据
		YSDKApi.setUserListener(cb);

		// 设置bugly的回调
		YSDKApi.setBuglyListener(new YsdkCallbacks());
		// The launch intent is passed to YSDK after the user listener is set, so a login it
		// triggers reaches OnLoginNotify.
		YSDKApi.handleIntent(this.activity.getIntent());

		configStat(params.isDebug());
		String appKey = PhoneInfoUtil.getAppkey(activity);
		StatConfig.setAppKey(this.activity, appKey);
		try {
			// A failure to start MTA is only logged, and init carries on.
			StatService.startStatService(this.activity, appKey, "2.0.0");
			Log.i("commonsdk", "MTA start success.");
		} catch (Exception e) {
			Log.e("commonsdk", "MTA start failed.");
		}
		initSdk();
		this.callBack.initOnFinish("初始化成功", 0);
		// autoLogin starts as true. login only uses it when a saved login type and a userInfo from
		// an earlier OnLoginNotify both exist.
		autoLogin = true;
	}

	@Override
	public void login(Activity activity, final CommonSdkLoginInfo info) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		DebugLog.logDebug("登陆开始--");
		// loginRequested is never cleared here. Until it is set, OnLoginNotify fills userInfo but
		// holds back the success callback.
		if (!loginRequested) {
			loginRequested = true;
		}
		loginNotified = false;
		loginType = getSavedLoginType();
		// An empty saved value means no stored login type. Example: after logout saves "", the
		// next login finds null and shows the full dialog.
		if (loginType.equals("")) {
			loginType = null;
		}
		DebugLog.logDebug("最后一次登陆type为 " + loginType);

		// The dialog is created on the first login and again after onDestroy has discarded it.
		if (loginDialog == null) {
			createLoginDialog(activity);
		}

		// There are three cases: no saved type, or a saved type but no user, shows the full
		// dialog. A saved type with a user and autoLogin shows the authorized prompt labelled QQ
		// or WeChat. A saved type with a user but autoLogin false shows nothing.
		if (loginType == null) {
			autoLogin = false;
			loginDialog.show();
			DebugLog.logDebug("qqLoginDialog.show ");
		} else if (userInfo == null) {
			autoLogin = false;
			loginDialog.show();
			DebugLog.logDebug("user is null, qqLoginDialog.show ");
		} else if (autoLogin) {
			// 授权用户信息数据非空且autoLogin为true则弹出授权页面
			DebugLog.logDebug("自动登录，弹出自动登录窗口");
			if (userInfo != null) {
				DebugLog.logDebug("user != null 弹出登录窗口 ");
				if (loginType.equals("qq")) {
					loginDialog.showAuthorized("" + "QQ");
				} else {
					loginDialog.showAuthorized("" + "微信");
				}
			}
			return;
		}
	}

	@Override
	public void setDebugMode(boolean flag) {
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setFlowViewVisible(Activity aAct, boolean isQuit) {
		activity = aAct;
	}

	private void configStat(boolean debugMode) {
		// 基础统计API
		if (debugMode) {
			StatConfig.setDebugEnable(true);
			StatConfig.setAutoExceptionCaught(false);
		} else {
			StatConfig.setDebugEnable(false);
			StatConfig.setAutoExceptionCaught(true);
			StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);
		}
	}

	/**
	 * 保存授权登陆方式
	 * 
	 * @param type
	 */
	protected void saveLoginType(String type) {
		// Kept in the private prefs file "userinfo" under the key "logintype". commit writes it
		// synchronously.
		SharedPreferences sp = activity.getSharedPreferences("userinfo",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("logintype", type);
		edit.commit();
	}

	protected String getSavedLoginType() {
		SharedPreferences sp = activity.getSharedPreferences("userinfo",
				Activity.MODE_PRIVATE);
		// Returns "" when nothing has been stored.
		return sp.getString("logintype", "");
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo params) {
		this.activity = activity;
		loginNotified = false;
		// logout clears the saved type, so the login that follows always shows the full dialog,
		// not the authorized prompt.
		logout();
		login(activity, params);
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		DebugLog.logDebug("YSDKApi.onDestroy");
		// YSDK is shut down first. The MTA "userlogin" event started in OnLoginNotify is then
		// ended with the same uid, using the stored activity.
		YSDKApi.onDestroy(activity);

		if (null != userInfo && !TextUtils.isEmpty(userInfo.uid)) {
			try {
				StatService.trackCustomEndEvent(this.activity, "userlogout",
						new String[] { userInfo.uid });
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
		userInfo = null;

		if (null != loginDialog) {
			loginDialog.dismiss();
		}
		// Dropping the dialog makes the next login build a new one for the current activity.
		loginDialog = null;
	}

	@Override
	public boolean logout(Activity activity) {
		logout();
		return true;
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {
		DebugLog.logDebug("YSDKApi.onRestart");
		YSDKApi.onRestart(activity);
	}

	final void logout() {
		// YSDK logout is called only when a user is present. The local user, the login type, the
		// saved type and autoLogin are cleared in every case.
		if (userInfo != null) {
			YSDKApi.logout();
		}
		// 调用后，清除已经登录的用户信息，如有必要，清除本地存储的对应信息
		userInfo = null;
		loginType = "";
		saveLoginType("");
		Log.i("commonsdk", "YSDKApi.logout()");
		autoLogin = false;
	}

	private void initSdk() {
		// When the qq3k parameters exist, both channel statics become qq3k. This is what sends
		// getChargeOrder down its qq3k branch.
		if (PhoneInfoUtil.getHasParms(activity)) {
			channel = "qq3k";
			ChannelConfig.channel = "qq3k";
			CommonSdkHelper.initSdk(activity, initInfo);
		}
	}

	@Override
	public void onResume(Activity activity) {
		DebugLog.logDebug("YSDKApi.onResume");
		YSDKApi.onResume(activity);
		StatService.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		DebugLog.logDebug("YSDKApi.onPause");
		YSDKApi.onPause(activity);
		StatService.onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		DebugLog.logDebug("YSDKApi.onStop");
		YSDKApi.onStop(activity);
	}

	private void createLoginDialog(Activity act) {
		// Each listener keeps a reference to this channel, and the click listeners also keep the
		// activity they were built with.
		loginDialog = new LoginDialog(act);
		loginDialog.setOnCancelListener(new LoginDialogCancelListener(this));
		loginDialog.setLoginClickListener(new QqLoginClickListener(this, act));
		loginDialog.setWechatLoginClickListener(new WxLoginClickListener(this,
				act));
		loginDialog.setAutoLoginListener(new AutoLoginCallback(this));
	}

	void loginByPlatform(int platformId, boolean autoLogin) {
		// Id 0 selects QQ and id 1 selects WeChat, and any other id does nothing. The result
		// arrives later at OnLoginNotify.
		switch (platformId) {
		case 0:
			loginType = "qq";
			YSDKApi.login(ePlatform.QQ);
			break;
		case 1:
			loginType = "wx";
			YSDKApi.login(ePlatform.WX);
			break;
		}
	}

	private void loadConfig(Activity activity) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(activity
					.getAssets().open("ysdkconf.ini"), "UTF-8"));
			String line;
			// Each trimmed line is checked. A line containing QQ_APP_ID sets appId to the text
			// after its first "=", so QQ_APP_ID=abc gives abc. The URL line sets the environment
			// to test when it is commented out with ";" and to online when it is not, and the last
			// such line wins.
			while ((line = in.readLine()) != null) {
				if (line.trim().contains("QQ_APP_ID")) {
					String[] tt = line.trim().split("=");
					appId = tt[1];
				}
				if (line.trim().equals(";YSDK_URL=https://ysdk.qq.com")) {
					environment = "test";
					continue;
				}
				if (line.trim().equals("YSDK_URL=https://ysdk.qq.com")) {
					environment = "online";
					continue;
				}
			}
			DebugLog.logDebug("ysdk的 appId = " + appId);
			DebugLog.logDebug("ysdk的环境是 " + environment);
			if (environment == null) {
				Log.e("commonsdk", "ysdkconf.ini 配置错误，请检查");
			}
		} catch (IOException e) {
			Log.e("commonsdk", "not find ysdkconf.ini on assets");
			throw new RuntimeException(e);
		}
	}

	/**
	 * One class implements all three YSDK listeners. Separate instances are registered for user
	 * events, for bugly and for each payment, and all of them read and write the outer fields.
	 */
	class YsdkCallbacks implements BuglyListener, PayListener, UserListener {
		/**
		 * This field shadows the outer static channel, which is why the login session data refers
		 * to YsdkChannel.channel explicitly.
		 */
		final YsdkChannel channel = YsdkChannel.this;

		@Override
		public void OnLoginNotify(UserLoginRet ret) {
			Log.d("commonsdk", "YSDKCallback.OnLoginNotify ret.flag="
					+ ret.flag);
			switch (ret.flag) {
			case 0:
				// A failed server check only logs the user out, and the login callback is not
				// called.
				if (ret.ret != 0) {// 说明与sdk服务器交互没通过
					Log.d("commonsdk", "UserLogin error!!!");
					logout();
				} else {
					// An existing user object is reused, so its fields are overwritten in place.
					if (userInfo == null) {
						userInfo = new QQuserInfo();
					}
					Log.d("commonsdk", "登陆成功");
					final JSONObject ysdkInfo = new JSONObject();
					YSDKApi.getLoginRecord(ret);
					// A QQ login takes its appkey from getAppkey, and a WeChat login takes it from
					// element 3 of getQQGameData. Any other platform leaves loginType and the
					// session appkey unset.
					if (ret.platform == 1) {// 1（手机 QQ）
						DebugLog.logDebug("QQ登录成功");
						userInfo.loginType = "qq";
						loginType = "qq";
						YSDKApi.queryUserInfo(ePlatform.QQ);
						try {
							ysdkInfo.put("appkey",
									PhoneInfoUtil.getAppkey(activity));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else if (ret.platform == 2) {// 2（微信）
						DebugLog.logDebug("微信登录成功");
						userInfo.loginType = "wx";
						loginType = "wx";
						YSDKApi.queryUserInfo(ePlatform.WX);
						try {
							ysdkInfo.put("appkey",
									PhoneInfoUtil.getQQGameData(activity)[3]);
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
					openId = ret.open_id;
					userInfo.accessToken = ret.getAccessToken();
					userInfo.payToken = ret.getPayToken();
					userInfo.uid = ret.open_id;
					userInfo.pf = ret.pf;
					userInfo.pkey = ret.pf_key;
					userInfo.openid = ret.open_id;

					try {
						ysdkInfo.put("appid", appId);
						ysdkInfo.put("openid", userInfo.openid);
						ysdkInfo.put("openkey", userInfo.accessToken);
						ysdkInfo.put("type", environment);
						ysdkInfo.put("login_type", userInfo.loginType);
						ysdkInfo.put("channel", YsdkChannel.channel);
						ysdkInfo.put("game_id",
								PhoneInfoUtil.getGameId(activity));
						// The session JSON and the hasCheck flag are published through the
						// CommonBackLoginInfo singleton for the common SDK.
						CommonBackLoginInfo.getInstance().setSessionData(
								ysdkInfo);
						CommonBackLoginInfo.getInstance().hasCheck = true;

					} catch (JSONException e) {
						e.printStackTrace();
					}
					StatService.trackCustomBeginEvent(activity, "userlogin",
							new String[] { userInfo.uid });

					if (loginDialog != null) {
						if (loginDialog.isShowing()) {
							// Hiding the dialog, rather than dismissing it, keeps it for reuse by
							// the next login.
							loginDialog.hide();
						}
					}
					autoLogin = true;
					if (!loginRequested) {
						DebugLog.logDebug("没有调登录事件，就自动登录了，暂停登录回调");
						return;
					}
					notifyLoginSuccess();
				}
				break;
			// 微信或QQ登录异常
			case 1001:
			case 1002:
			case 1003:
			case 2003:
			case 2002:
			case 2004:
				Log.d("commonsdk", "微信 or qq 登陆异常");
				logout();
				notifyLoginResult(-1);
				new Thread(new LoginRetryTask(this)).start();
				break;
			// An invalid token logs the user out and posts handler message 1, but no login result
			// is reported.
			case 3100:
				// 令牌失效
				Log.d("commonsdk", "Login_TokenInvalid");
				logout();
				handler.sendEmptyMessage(1);
				break;
			default:
				Log.d("commonsdk", "ysdk login default");
				logout();
				notifyLoginResult(-1);
				handler.sendEmptyMessage(1);
				break;
			}
		}

		@Override
		public void OnRelationNotify(UserRelationRet ret) {
			DebugLog.logDebug("OnRelationNotify.relationRet = " + ret.toString());

		}

		@Override
		public void OnWakeupNotify(WakeupRet ret) {
			DebugLog.logDebug("OnWakeupNotify");
			DebugLog.logDebug(ret.toString() + ":flag:" + ret.flag);
			int code = 0;
			// Flag 3302 is ignored. Every other flag, including 3301 and 3303, reports a relogin
			// with code 0.
			if (3302 == ret.flag) {
				// 3302 不做处理
			} else if (ret.flag == 3303) {
				callBack.ReloginOnFinish("切换账号", code);
			} else if (ret.flag == 3301) {
				callBack.ReloginOnFinish("切换账号", code);
			} else {
				callBack.ReloginOnFinish("切换账号", code);
			}
		}

		@Override
		public byte[] OnCrashExtDataNotify() {
			return null;
		}

		@Override
		public String OnCrashExtMessageNotify() {
			String s = String.format(Locale.CHINA,
					"OnCrashExtMessageNotify called");
			Log.d("commonsdk", s);
			Date nowTime = new Date();
			SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
			// Appends the current local time to the extra message sent with crash reports.
			String retStr = sfd.format(nowTime);
			return "new Upload extra crashing message for bugly on " + retStr;
		}

		@Override
		public void OnPayNotify(PayRet ret) {
			DebugLog.logDebug("OnPayNotify ret = " + ret.toString());
			// When ret.ret is 0, payState 0 builds and sends the report, states 1, 2 and -1 post
			// message 9001, and any other state does nothing. When ret.ret is not 0, the flag is
			// only logged, and the charge result is always -2.
			if (ret.ret == 0) {

				switch (ret.payState) {
				case 0:
					// 支付成功
					DebugLog.logDebug("UnipayPlugAPI", "UnipayCallBack \n"
							+ "\nresultCode = " + 0 + "\npayChannel = "
							+ ret.payChannel + "\npayState = " + ret.payState
							+ "\nproviderState = " + ret.provideState
							+ "\nsaveType = " + ret.extendInfo);

					JSONObject object = new JSONObject();
					try {
						object.put("resultCode", 0);
						object.put("payChannel", ret.payChannel);
						object.put("payState", ret.payState);
						object.put("providerState", ret.provideState);
						object.put("saveNum", ret.realSaveNum);
						object.put("resultMsg", ret.msg);
						object.put("extendInfo", ret.extendInfo);
						object.put("order_id", orderId);
						// Reverses the multiplication done in pay. With integer values,
						// realSaveNum 60 and rate 10 give 6.
						object.put("amount", (ret.realSaveNum / rate));

						object.put("appid", appId);
						object.put("openkey", userInfo.accessToken);
						object.put("openid", userInfo.openid);
						object.put("pf", userInfo.pf);
						object.put("pfkey", userInfo.pkey);
						object.put("type", environment);
						object.put("sdk_type", "ysdk");

						// The login type comes from the payment result's platform, not from
						// userInfo.
						if (ret.platform == 1) {
							object.put("login_type", "qq");
							object.put("pay_token", userInfo.payToken);
						} else {
							object.put("login_type", "wx");
						}
						object.put("zoneid",
								PhoneInfoUtil.getServiceID(activity));
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// The success message is posted before the report thread starts, even if
					// building the JSON failed partway.
					handler.sendEmptyMessage(9000);
					final JSONObject finalObject = object;
					new Thread(new ReportSendTask(this, finalObject)).start();
					break;
				case 1:
				case 2:
				case -1:
					handler.sendEmptyMessage(9001);
					break;
				}
			} else {
				switch (ret.flag) {
				case 4001:
					/** 用户取消支付 **/
					DebugLog.logDebug("OnPayNotify 用户取消支付 = " + ret.toString());
					break;
				case 4002:
					/** 支付失败，参数错误 **/
					DebugLog.logDebug("OnPayNotify 支付失败，参数错误 = "
							+ ret.toString());
					break;
				default:
					/** 支付异常 **/
					DebugLog.logDebug("OnPayNotify 支付异常 = " + ret.toString());
					break;
				}
				LoginManager.notifyChargeResult(callBack, -2);
			}
		}
	}

}
