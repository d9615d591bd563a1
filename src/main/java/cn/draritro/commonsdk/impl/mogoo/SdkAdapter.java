/*
 * Adapts the common SDK interfaces to SQwanCore. init stores the activity and game callback and
 * registers the init and switch-account listeners; login, switchAccount, pay and exit then each
 * start a channel call with a listener from this package. Successful logins from every path
 * converge on loginWithBundle, which stores session JSON in CommonBackLoginInfo and asks
 * LoginManager to verify it, with LoginMessageHandler receiving the outcome. Most entry points
 * first overwrite the shared activity field, which the listeners read later. Lifecycle calls are
 * forwarded to SQwanCore, and several interface methods do nothing or return false or null.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkAdapter implements SdkExtension, ChannelSdk {
	/**
	 * Channel code written into the session JSON and passed to loginWithHandler.
	 */
	private final String channel = "37";

	/**
	 * Most recent activity passed to an entry point; listeners and LoginMessageHandler use it when
	 * reporting results, so most entry points replace it first.
	 */
	Activity activity;
	/**
	 * Set by init from PhoneInfoUtil.getAppkey, used for the channel init and stored as
	 * 3KWAN_Appkey in the session; stays empty until init runs.
	 */
	private String appKey = "";

	private Handler handler;
	/**
	 * Game callback set by init; listeners dereference it directly, so init must run before any
	 * login, pay or exit result can arrive.
	 */
	CommonSdkCallBack callBack;
	/**
	 * Set by loginWithBundle: true only for logins started by SwitchAccountListener2;
	 * LoginMessageHandler copies it into isChangeUser.
	 */
	boolean switchingAccount;
	/**
	 * 记录最后登陆的用户id
	 */
	static String lastUserId;
	/**
	 * 用于统计sdk整体启动时间
	 */
	static long startTime = 0;

	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the adapter must be
	 * built on a thread that has one, such as the main thread.
	 */
	public SdkAdapter() {
		handler = new LoginMessageHandler(this);

	}

	/**
	 * Common end of all successful channel logins. It records whether this is a switch, packs pid,
	 * gid and token from the bundle with the app key, channel and game id into session JSON, and
	 * marks it checked. It then starts LoginManager verification, whose reply goes to
	 * LoginMessageHandler. A JSONException only prints the stack trace, so no login result is
	 * reported in that case.
	 */
	void loginWithBundle(Bundle bundle , boolean z)
	{
		switchingAccount = z;
		String token = bundle.getString("token");
		String gid = bundle.getString("gid");
		String pid = bundle.getString("pid");
		JSONObject sessionObject = new JSONObject();

		try {
			sessionObject.put("pid", pid);
			sessionObject.put("gid", gid);
			sessionObject.put("token", token);
			sessionObject.put("3KWAN_Appkey", appKey);
			sessionObject.put("channel", channel);
			sessionObject.put("game_id", PhoneInfoUtil.getGameId(activity));
			CommonBackLoginInfo.getInstance().setSessionData(sessionObject);
			CommonBackLoginInfo.getInstance().hasCheck = true;
			LoginManager.loginWithHandler(activity, "", "", channel, callBack, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports role creation to SQwanCore with only the server id from the extend data; being
	 * static, it needs no adapter instance.
	 */
	public static void createRole(Activity activity,
			CommonSdkExtendData extendData) {
		SQwanCore.getInstance().creatRole(activity,
				extendData.getServceId());
		
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	public void destroy() {
		SQwanCore.getInstance().onDestroy();
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		SQwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		SQwanCore.getInstance().onNewIntent(intent);
	}

	@Override
	public void pay(final Activity activity, final CommonSdkChargeInfo chargeInfo) {
		this.activity =  activity;

		// Role level defaults to 1 when the value is null, the literal string "null" or not a
		// number; for example "25" gives 25 and "abc" keeps 1.
		int level = 1;
		try {
			if (chargeInfo.getRoleLevel() != null && !chargeInfo.getRoleLevel().equals("null")) {
				level = Integer.parseInt(chargeInfo.getRoleLevel());
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// The amount is divided by 100 before it is passed, so 600 becomes 6. The product name is
		// passed twice, and the result arrives in PayResultListener2.
		SQwanCore.getInstance().pay(this.activity, chargeInfo.getOrderId(), chargeInfo.getProductName(), chargeInfo.getProductName(),
				chargeInfo.getServerId(), chargeInfo.getServerName(), chargeInfo.getCallBackInfo(),chargeInfo.getRoleId(),chargeInfo.getRoleName(),
				level, chargeInfo.getAmount()/100 , chargeInfo.getRate(), new PayResultListener2(this));
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		this.activity = activity;
		// 已登录时才上报角色信息
		if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
			// Each report runs RoleInfoRunnable on a new thread, so this call returns without
			// waiting for it.
			new Thread(new RoleInfoRunnable(this, activity, extendData)).start();
		}
	}

	/**
	 * The callback is stored before channel init starts because InitResultListener reads it. The
	 * switch-account listener registered here sends account switches started on the channel side
	 * into loginWithBundle.
	 */
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		this.activity= activity;
		this.callBack = callBack;
		appKey = PhoneInfoUtil.getAppkey(activity);
		SQwanCore.getInstance().init(this.activity, appKey,
				new InitResultListener(this));
		SQwanCore.getInstance().setSwitchAccountListener(
				new SwitchAccountListener2(this));
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity= activity;
		// Reset on every login call, so the timing measures from the latest attempt.
		startTime = System.currentTimeMillis();
		SQwanCore.getInstance().login(this.activity, new LoginResultListener2(this));
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean z) {
		this.activity= activity;
	}

	@Override
	public void setDebugMode(boolean z) {

	}

	@Override
	public boolean exit(Activity activity) {
		this.activity= activity;
		SQwanCore.getInstance().logout(this.activity, new LogoutResultListener2(this));
		// Always returns true at once; the real outcome reaches the game later through
		// exitViewOnFinish in LogoutResultListener2.
		return true;
	}

	/**
	 * 切换帐号
	 */
	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity= activity;
		// The new account's bundle goes to ChangeAccountListener, which logs in with the switch
		// flag false; switches started on the channel side go through SwitchAccountListener2 with
		// the flag true.
		SQwanCore.getInstance().changeAccount(this.activity, new ChangeAccountListener(this));
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity= activity;
		return false;
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity= activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity= activity;
		// Delegates to destroy, which forwards teardown to SQwanCore.
		destroy();
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity= activity;
		return false;
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onRestart(Activity activity) {
		
	}

	@Override
	public void onResume(Activity activity) {
		// Resume, pause and stop are passed straight to SQwanCore; start and restart do nothing.
		SQwanCore.getInstance().onResume();

	}

	@Override
	public void onPause(Activity activity) {
		SQwanCore.getInstance().onPause();
	}

	@Override
	public void onStop(Activity activity) {
		SQwanCore.getInstance().onStop();
	}
}
