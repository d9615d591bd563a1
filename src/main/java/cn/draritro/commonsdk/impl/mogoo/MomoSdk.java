/*
 * Adapts the Momo game SDK to the channel SDK interfaces. init reads the app id and scheme,
 * registers them with MDKMomo, listens for token-expiry and logout broadcasts, and reports the
 * outcome through the stored callback. Login and pay call no SDK method here; they pass the shared
 * callback to MoMoActivity and start it with a request id: 0 for login, 1 for pay. The activity
 * and callback are static and shared, so init must run before login, pay or showLoginSuccess. A
 * static isActive flag makes foreground and background changes reach MDKMomo once per change.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import cn.draritro.commonsdk.MoMoActivity;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.immomo.gamesdk.api.MDKInfo;
import com.immomo.gamesdk.api.MDKLaunch;
import com.immomo.gamesdk.api.MDKMomo;
import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.crash.MomoCrashReport;
import com.immomo.gamesdk.exception.MDKException;
import com.immomo.gamesdk.http.HttpCallBack;
import com.immomo.gamesdk.manager.MsgManager;
import com.immomo.gamesdk.util.MDKLogoPlaceType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MomoSdk implements SdkExtension, ChannelSdk {
	/**
	 * Holds the activity most recently passed to init, login, pay and similar calls; the static
	 * showLoginSuccess has no activity parameter and relies on this value.
	 */
	private static Activity activity = null;
	/**
	 * Set only by init, so it stays null until init has run, and login or pay before then would
	 * hand MoMoActivity a null callback.
	 */
	private static CommonSdkCallBack callBack = null;

	/**
	 * Set to the wall-clock time in milliseconds each time login starts.
	 */
	static long loginTime = 0;
	private String checkUrl = "https://game-api.immomo.com/game/2/server/app/check";
	/**
	 * Passed as the home page to registerWithAppinfo during init.
	 */
	private static String homeUrl = "http://www.immomo.com";
	/**
	 * While this stays null, every focus gain in setFlowViewVisible requests the personal info
	 * again through personalCallback.
	 */
	MDKPersional personalInfo;

	/**
	 * True after appBecomeActive has been reported and false after appBecomeBackgroud, so repeated
	 * focus or stop events don't report the same state twice.
	 */
	public static boolean isActive = false;

	HttpCallBack<MDKPersional> personalCallback = new PersonalInfoCallback(this);

	public static void initApplication(Application application) {

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
	}

	@Override
	public void onStop(Activity activity) {
		// onStop also runs when one activity of the app replaces another, so the process
		// importance is checked to report the background state only when the whole app has left
		// the screen.
		boolean isAppForeground = isAppInForeground(activity);
		if (!isAppForeground) {
			isActive = false;
			System.out.println("推到后台" + "isActive==" + isActive);
			MDKMomo.defaultMDKMomo().appBecomeBackgroud();
		}
	}

	/**
	 * Scans the running processes for one whose name equals the package name and whose importance
	 * is IMPORTANCE_FOREGROUND; a process with a different name, such as a suffixed sub-process,
	 * never matches.
	 */
	public static boolean isAppInForeground(Activity activity) {
		ActivityManager am = (ActivityManager) activity
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = activity.getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		// getRunningAppProcesses can return null, which counts as not in the foreground.
		if (appProcesses == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setDebugMode(boolean isLandscape) {
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public boolean hasExitView(Activity activity) {
		return false;
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public boolean exit(Activity activity) {
		MomoSdk.activity = activity;
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		MomoSdk.activity = activity;
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {// 打开个人中心
		MomoSdk.activity = activity;
		MDKLaunch mdkLaunch =new MDKLaunch();
		// Starts the Momo personal center screen and returns true.
		Intent personalCenterIntent = mdkLaunch.getPersionalCenterActivityIntet(activity);
		activity.startActivity(personalCenterIntent);
		return true;
	}

	@Override
	public void onRestart(Activity activity) {// 隐藏浮标
		// Hides the floating icon shown by showLoginSuccess.
		MsgManager.getDefaultMsgManager(activity).hideDropzone();
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean hasFocus) {
		if (hasFocus) {
			// Fetches the personal info at most until a result is stored; a failure to start the
			// request is only printed.
			if (personalInfo == null) {
				try {
					new MDKInfo().getPersonalInfo(activity, personalCallback);
				} catch (MDKException e) {
					e.printStackTrace();
				}
			}
			if (!isActive) {
				MDKMomo.defaultMDKMomo().appBecomeActive();
				System.out.println("进入前台isActive==" + isActive);
				isActive = true;
			}
		}
	}

	/**
	 * Logs in with the Momo user id as both account name and password, using the static activity
	 * and callback, then shows the floating icon at the lower left.
	 */
	public static void showLoginSuccess() {// 显示登录成功
		DebugLog.logDebug("ShowLoginSucess");
		String username = CommonBackLoginInfo.getInstance().userId;
		LoginManager.loginWithAccount(activity, username, username, callBack);
		// 显示浮标
		MsgManager.getDefaultMsgManager(activity).showDropzone(activity,
				MDKLogoPlaceType.MDKLogoPlaceLeftLower);
		DebugLog.logDebug("显示浮标");
	}

	class AccountReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, Intent intent) {
			// Both actions carry the package name as a prefix, the same strings registered in
			// onInit, so broadcasts meant for other apps with the same suffix don't match.
			if (intent.getAction().equals(
					context.getPackageName() + "." + "com.immomo.com.TOKEN")) {
				System.out.println(context.getPackageName()
						+ "TOKEN 过期，清空token====");
				// Both token expiry and account logout end in logoutOnFinish with code 0; only the
				// message differs.
				callBack.logoutOnFinish("token过期", 0);
			} else if (intent.getAction().equals(
					context.getPackageName() + "." + "com.immomo.com.LOGOUT")) {
				System.out.println(context.getPackageName()
						+ "注销账号，请重新回到登录页====");
				callBack.logoutOnFinish("注销成功", 0);
			}
		}

	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
		MomoSdk.activity = activity;
		// Logs out of Momo first so that the following login starts without the previous account.
		MDKMomo.defaultMDKMomo().logout();
		 login(activity,commonSdkLoginInfo);
	}

	@Override
	public void pay(Activity activity,
			final CommonSdkChargeInfo commonSdkChargeInfo) {
		MomoSdk.activity = activity;
		Intent intent = new Intent(activity, MoMoActivity.class);
		MoMoActivity.callback = callBack;
		// Request id 1 tells MoMoActivity to run a payment; login uses 0.
		intent.putExtra("requestId", 1);
		intent.putExtra("info", commonSdkChargeInfo);
		activity.startActivity(intent);
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
		return null;
	}

	@Override
	public void init(final Activity activity,
			final CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack callBack) {

		MomoSdk.callBack = callBack;
		MomoSdk.activity = activity;
		String APP_ID = PhoneInfoUtil.getAppIdSting(activity);
		String MOMO_SCHEME = PhoneInfoUtil.getMOMOSCHEME(activity);
		// Returns an init failure with code -1 if either value is empty, before anything is
		// registered.
		if (TextUtils.isEmpty(APP_ID) || TextUtils.isEmpty(MOMO_SCHEME)) {
			callBack.initOnFinish("初始化失败,参数为空", -1);
			return;
		}

		onInit(APP_ID, MOMO_SCHEME, activity, callBack);
	}

	private void onInit(String APP_ID, String MOMO_SCHEME, Activity activity,
			CommonSdkCallBack callBack) {

		// Repeats the emptiness check. Empty values return here without any callback, but init has
		// already rejected them.
		boolean isEmpty = TextUtils.isEmpty(APP_ID)
				|| TextUtils.isEmpty(MOMO_SCHEME);
		if (!isEmpty) {
			MDKMomo.defaultMDKMomo().registerWithAppinfo(APP_ID, homeUrl,
					MOMO_SCHEME, activity);
		} else {
			return;
		}
		// Checked after registration; on null, reports failure and skips the receiver and crash
		// report setup.
		if (MDKMomo.defaultMDKMomo() == null) {
			callBack.initOnFinish("初始化失败,application未初始化", -1);
			return;
		} else {
			// 注册广播,监听token过期和账号注销
			IntentFilter filter = new IntentFilter();
			filter.addAction(activity.getPackageName() + ".com.immomo.com.TOKEN");
			filter.addAction(activity.getPackageName() + ".com.immomo.com.LOGOUT");
			activity.registerReceiver(new AccountReceiver(), filter);
			// Success is reported before crash reporting starts, so the caller is notified even if
			// that later step fails.
			callBack.initOnFinish("初始化成功", 0);
			MomoCrashReport.getInstance().initCrashReport(activity);// 初始化崩溃上报
			return;
		}
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
		MomoSdk.activity = activity;
		PhoneInfoUtil.isFirst = true;
		loginTime = System.currentTimeMillis();
		Intent intent = new Intent(activity, MoMoActivity.class);
		intent.putExtra("requestId", 0);
		MoMoActivity.callback = callBack;
		activity.startActivity(intent);
	}

	@Override
	public void submitExtendData(final Activity activity,
			final CommonSdkExtendData commonSdkExtendData) {
		// The task runs on a new thread while setGameServer runs on the caller's thread, so the
		// order of the two submissions is not fixed.
		new Thread(new SubmitExtendDataTask(this, activity, commonSdkExtendData))
				.start();
		// 提交服务器的区服请求
		MDKMomo.defaultMDKMomo().setGameServer(
				new GameServerInfo(this, commonSdkExtendData));
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	// flag: 1 进入服务器, 2 升级, 3 创建角色
	static void submitRoleData(int flag, CommonSdkExtendData extendData) {
		try {
			int roleLevel = 1;
			try {
				roleLevel = Integer.parseInt(extendData.getRoleLevel());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			JSONObject needData = new JSONObject();
			switch (flag) {
			case 1:
				needData.put("_id", "enterServer");
				break;
			case 2:
				needData.put("_id", "levelUp");
				break;
			case 3:
				needData.put("_id", "createRole");
				break;
			default:
				return;
			}
			needData.put("roleId", extendData.getRoleId());
			needData.put("roleName", extendData.getRoleName());
			needData.put("roleLevel", (roleLevel + ""));
			needData.put("zoneId", extendData.getServceId());
			needData.put("zoneName", extendData.getServceName());
			// The vip and balance values are put as returned by the extend data, with no
			// conversion.
			needData.put("balance", extendData.getUserMoney());
			needData.put("vip", extendData.getVipLevel());
			// Every submission uses the same fixed guild name.
			needData.put("partyName", "无帮派");

			// The whole record is sent as one JSON string; a JSONException while building it is
			// only printed and nothing is sent.
			MDKMomo.defaultMDKMomo().submitPlayerDataWithDic(
					needData.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 创建游戏角色
	public static void submitCreateRole(final Activity activity,
			final CommonSdkExtendData commonSdkExtendData) {
		// Reports the createRole event through submitRoleData.
		submitRoleData(3, commonSdkExtendData);
	}

	// 提升玩家等级
	public static void submitLevelUp(final Activity activity,
			final CommonSdkExtendData commonSdkExtendData) {
		// Reports the levelUp event through submitRoleData.
		submitRoleData(2, commonSdkExtendData);
	}

}
