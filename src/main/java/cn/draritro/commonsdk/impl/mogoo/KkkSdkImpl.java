/*
 * Connects the common channel interface to SdkCenterManger. init works out a position for the
 * floating view, starts the channel SDK with init and event adapters, and registers a receiver
 * that passes user-change and pay broadcasts to the shared CommonSdkCallBack. login and
 * switchAccount record loginTime and open the channel views with one UserLoginCallback. The user
 * id is kept in the static uid, with the SDK and the "3k_uid" preference as fallbacks; onDestroy
 * clears that preference. Charging has two steps: getChargeOrder requests an order and writes the
 * outcome into the charge info, and pay then opens the charge view with that order id.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.api.AnimationCallBack;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;
import cn.draritro.sdk.entry.RoleData;

import org.json.JSONException;
import org.json.JSONObject;

public class KkkSdkImpl implements ChannelSdk {

	/**
	 * Shared by every instance and set in init, so broadcasts and helper classes reach the
	 * callback from the most recent init.
	 */
	static CommonSdkCallBack sdkCallBack;
	/**
	 * Timestamp in milliseconds of the last login or account switch, read by helpers through
	 * getLoginTime.
	 */
	static long loginTime;
	/**
	 * Last Activity passed to any entry point; notifyResult and getActivity hand it on to helpers.
	 */
	Activity activity;
	/**
	 * pay opens the charge view only while this is 0.
	 */
	private int payState;// 支付专用
	private LoginCallBack loginCallBack;
	/**
	 * Charge info from the latest pay call; startCharge reads its only-pay flag from here.
	 */
	private CommonSdkChargeInfo chargeInfo;

	/**
	 * 唯一标识
	 */
	public static String uid = "";
	private final String blank = "";
	/**
	 * Registered in init and unregistered in onDestroy.
	 */
	private ActionReceiver receiver;
	private SdkCenterManger sdkCenter;

	/**
	 * 获取保存的uid，没有时从Preference中取出
	 * 
	 * @param context
	 *            上下文
	 * @return uid，没有时返回空字符串
	 */
	public static String getSavedUid(Context context) {
		// Lookup order is the static uid, then SdkCenterManger, then the saved preference. The
		// literal text "null" counts as no id, and the empty string is returned when all three
		// fail. A static uid of "null" skips the SDK lookup and goes straight to the preference.
		String uid_3k = uid;
		if (TextUtils.isEmpty(uid)) {
			uid_3k = SdkCenterManger.getInstance().getUid();
		}
		if (TextUtils.isEmpty(uid_3k) || uid_3k.equals("null")) {
			uid_3k = PreferenceManager.getDefaultSharedPreferences(context).getString("3k_uid", "");
		}
		if (!TextUtils.isEmpty(uid_3k) && !uid_3k.equals("null")) {
			return uid_3k;
		}
		return "";
	}

	public KkkSdkImpl() {
		// Built once, so login and switchAccount share one callback bound to this instance.
		this.loginCallBack = new UserLoginCallback(this);
	}

	private void initSdk(Activity activity2, CommonSdkInitInfo info, KkkinitInfo kkkInfo) {
		int heigth = 0;
		int num = 0;
		int[] WeidthDim = PhoneInfoUtil.getHeigthAndWeigth(activity2);
		int location = info.getLocation();
		// Location 0 to 7 picks an edge or corner point from the two screen dimensions, and any
		// other value keeps (0, 0). For example, with dimensions {1080, 1920}, location 4 gives x
		// 1080 and y 960.
		switch (location) {
		case 0:
			heigth = 0;
			num = 0;
			break;
		case 1:
			heigth = WeidthDim[1] / 2;
			num = 0;
			break;
		case 2:
			heigth = WeidthDim[1];
			num = 0;
			break;
		case 3:
			heigth = 0;
			num = WeidthDim[0];
			break;
		case 4:
			heigth = WeidthDim[1] / 2;
			num = WeidthDim[0];
			break;
		case 5:
			heigth = WeidthDim[1];
			num = WeidthDim[0];
			break;
		case 6:
			heigth = 0;
			num = WeidthDim[0] / 2;
			break;
		case 7:
			heigth = WeidthDim[1];
			num = WeidthDim[0] / 2;
			break;

		default:
			break;
		}
		// 设置坐标位置
		kkkInfo.setxLocation(num);
		kkkInfo.setyLocation(heigth);

		this.sdkCenter = SdkCenterManger.getInstance();
		// The init result and later SDK events come back through adapters that hold this instance.
		this.sdkCenter.init(activity2, kkkInfo, new InitCallBackAdapter(this));
		this.sdkCenter.setCommon3KSdkCallBack(new Common3KCallbackAdapter(this));
	}

	/**
	 * 播放视频动画
	 * 
	 * @param activity
	 *            当前Acity
	 * @param animationCallBack
	 *            视频播放后的回调
	 */
	public static void playAnimation(Activity activity, AnimationCallBack animationCallBack) {
		SdkCenterManger.getInstance().animation(activity, animationCallBack);
	}

	/**
	 * 与插件相关的初始化操作，在Application中调用
	 * 
	 * @param application
	 *            Application当前应用上下文
	 */
	public static void initPlugin(Application application) {
		SdkCenterManger.getInstance().initPluginInApplication(application);
	}

	/**
	 * 查询是否有实名认证
	 * 
	 * @return true有实名，false没有
	 */
	public static boolean isRealName2() {
		return SdkCenterManger.getInstance().isRealName();
	}

	/**
	 * 获取用户年龄
	 * 
	 * @return 返回用户年龄
	 */
	public static int getUserAge2() {
		return SdkCenterManger.getInstance().getUserAge();
	}

	public static void sendRoleCreate(Activity activity, CommonSdkExtendData data) {
		RoleData roledata = new RoleData();
		roledata.setRoleId(data.getRoleId());
		roledata.setRoleName(data.getRoleName());
		roledata.setRoleLevel(data.getRoleLevel());
		roledata.setServerId(data.getServceId());
		roledata.setServerName(data.getServceName());
		roledata.setUserMoney(data.getUserMoney());
		roledata.setVipLevel(data.getVipLevel());
		SdkCenterManger.getInstance().sendExtendDataRoleCreate(activity, roledata);
		DebugLog.logDebug("******kkk role create******");
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo info, Activity activivty) {
		// Only-pay orders skip the user id. Otherwise the id is resolved and cached in the static
		// uid, and the string "null" is returned before any request if no id is found.
		if (!info.isOnlyNeedPay()) {
			if (TextUtils.isEmpty(uid)) {
				uid = SdkCenterManger.getInstance().getUid();
			}
			if (TextUtils.isEmpty(uid)) {
				uid = PreferenceManager.getDefaultSharedPreferences(activivty).getString("3k_uid", "");
			}
			if (TextUtils.isEmpty(uid)) {
				return "null";
			}
			info.setUid(uid);
		}
		// The reply is parsed as JSON: code 0 sets the state to true, any other code sets it to
		// false, and order_id and msg are copied when present. A parse error is printed and leaves
		// info unchanged. This path returns null, so callers read the outcome from info.
		String baseResult = ExtendDataReporter.getInstance(activivty).requestOrder(null, info);
		try {
			JSONObject jsonObject = new JSONObject(baseResult);
			if (jsonObject.has("code")) {
				int result = jsonObject.getInt("code");
				if (result == 0) {
					info.setState(true);
				} else {
					info.setState(false);
				}
			}
			if (jsonObject.has("order_id")) {
				String orderId = jsonObject.getString("order_id");
				info.setOrderId(orderId);
			}
			if (jsonObject.has("msg")) {
				String msg = jsonObject.getString("msg");
				info.setMsg(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * These package-level accessors let the listener and task classes read static and instance
	 * state.
	 */
	static CommonSdkCallBack getSdkCallBack() {
		return sdkCallBack;
	}

	static long getLoginTime() {
		return loginTime;
	}

	static Activity getActivity(KkkSdkImpl owner) {
		return owner.activity;
	}

	/**
	 * Sends a login result code to the shared callback, using the last stored Activity.
	 */
	void notifyResult(int code) {
		LoginManager.notifyLoginResult(activity, sdkCallBack, code);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		this.chargeInfo = info;
		DebugLog.logDebug("");
		if (payState == 0) {
			startCharge(activity, info);
		}
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Role data is sent on a new thread, and only once a user id is cached.
		if (!TextUtils.isEmpty(uid))
			new Thread(new RoleLoginTask(this, activity, data)).start();
	}

	@Override
	public void init(Activity activity2, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
		this.activity = activity2;
		sdkCallBack = callBack;
		KkkinitInfo kkkInfo = new KkkinitInfo();
		// -1 means no from id was supplied, so the channel id read through PhoneInfoUtil is used
		// instead.
		if (info.getFromId3k() != -1) {
			kkkInfo.setFromId(info.getFromId3k() + "");
		} else {
			kkkInfo.setFromId(PhoneInfoUtil.getChanleId(activity2) + "");
		}
		DebugLog.logDebug("chanleId " + kkkInfo.getFromId());
		setDebugMode(info.isDebug());
		kkkInfo.setGameId(PhoneInfoUtil.getAppId(activity2) + "");
		kkkInfo.setLandS(info.isLandScape());
		initSdk(activity2, info, kkkInfo);
		// onDestroy unregisters this receiver.
		receiver = new ActionReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.draritro.change.user");
		intentFilter.addAction("cn.draritro.sdk.pay.action");
		activity2.registerReceiver(receiver, intentFilter);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		PhoneInfoUtil.isFirst = true;
		// Resets the first-run flag and stamps the login time before the login view opens.
		loginTime = System.currentTimeMillis();// 记录登录时间
		SdkCenterManger.getInstance().showloginView(activity, loginCallBack);
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean flag) {
		if (flag) {
			// 显示悬浮窗
			SdkCenterManger.getInstance().controlFlowView(activity, true);
		} else {
			// 去除悬浮窗
			SdkCenterManger.getInstance().controlFlowView(activity, false);
		}
	}

	@Override
	public void setDebugMode(boolean flag) {
		if (flag) {
			SdkCenterManger.getInstance().setDebuggable(true);
			DebugLog.enabled = true;
		} else {
			SdkCenterManger.getInstance().setDebuggable(false);
			DebugLog.enabled = false;
		}
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		// Always returns true after asking the SDK for its exit view; the user's choice is
		// delivered to ExitViewListener.
		SdkCenterManger.getInstance().showExitView(activity, new ExitViewListener());
		return true;
	}

	protected void startCharge(final Activity act, CommonSdkChargeInfo info) {
		KkkPayInfo payInfo = new KkkPayInfo();
		// Only-pay charges send the role id as the user id; other charges send the cached static
		// uid.
		if (chargeInfo.isOnlyNeedPay()) {
			payInfo.setUid(chargeInfo.getRoleId());
			payInfo.setIsOnlyPay(true);
		} else {
			payInfo.setUid(uid);
			payInfo.setIsOnlyPay(false);
		}
		// Integer division drops any remainder, so 650 becomes 6.
		payInfo.setAmount(info.getAmount() / 100); // 设置支付金额
		// The order id written by getChargeOrder travels as the callback info.
		payInfo.setCallbackInfo(info.getOrderId());// 自定义信息
		payInfo.setCallbackURL("http://netgame.example/platform_api/?channel=3k&ac=notify");
		payInfo.setServerId(info.getServerId());
		payInfo.setServerName(info.getServerName());
		payInfo.setRoleId(info.getRoleId());
		payInfo.setTimesTamp(System.currentTimeMillis() + "");
		payInfo.setClientSecret(PhoneInfoUtil.getAppkey(act));
		SdkCenterManger.getInstance().showChargeView(act, payInfo);
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		SdkCenterManger.getInstance().showReloginView(activity, loginCallBack);
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		return true;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		try {
			// Unregisters first, then releases the SDK, then blanks the saved uid so the
			// preference fallback in getSavedUid finds nothing. An exception stops the remaining
			// steps and is ignored.
			activity.unregisterReceiver(receiver);
			SdkCenterManger.getInstance().DoRelease(activity);
			SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
			edit.putString("3k_uid", "");
			edit.commit();
		} catch (Exception e) {
		}

	}

	private class ActionReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A user change always reports a relogin with code 0.
			if (intent.getAction().equals("cn.draritro.change.user")) {
				DebugLog.logDebug("ChangeUserRevice");
				sdkCallBack.ReloginOnFinish("", 0);
			} else if (intent.getAction().equals("cn.draritro.sdk.pay.action")) {
				DebugLog.logDebug("PayRevice");
				// A missing result extra defaults to -1 and is reported as a failed charge; only 0
				// counts as success.
				int result = intent.getIntExtra("result", -1);
				if (sdkCallBack != null) {
					if (result == 0) {
						sdkCallBack.chargeOnFinish("", 0);
					} else {
						sdkCallBack.chargeOnFinish("", -1);
					}
				}
			}
		}

	}

	@Override
	public boolean showUserCenter(Activity activity) {
		return false;
	}
}
