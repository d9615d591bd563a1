/*
 * Implements the SDK's public entry points: init, login, payment, splash, exit dialog, floating
 * view and role statistics. Most login and session state lives in static fields of KkkService,
 * which these methods read and reset. init must run first, because it stores the activity, fromId,
 * gameId and landscape flag that pay and the charge helpers later read. Payment builds an explicit
 * intent for the separate charge app. launchCharge then decides whether to start that app, install
 * the bundled copy from assets, or offer a downloaded update.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.draritro.sdk.api.AnimationCallBack;
import cn.draritro.sdk.api.Common3KCallBack;
import cn.draritro.sdk.api.ExitCallBack;
import cn.draritro.sdk.api.InitCallBack;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;
import cn.draritro.sdk.entry.RoleData;
import cn.draritro.sdk.entry.SdkConfig2;
import cn.draritro.sdk.entry.Session;
import cn.draritro.sdk.ui.TipsDialog;
import cn.draritro.sdk.ui.UpdateDialog;
import cn.draritro.sdk.ui.floatview.FloatController;
import cn.draritro.sdk.util.DeviceInfo;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.StorageHelper;
import cn.draritro.sdk.util.Utils;

import com.tencent.smtt.sdk.QbSdk;

import java.io.File;

/**
 * SDK 对外接口的实现: 初始化、登录、支付、悬浮窗、退出等
 * 
 */
public class SdkCore {
	/**
	 * Set only by init; the update and install paths use this field rather than the activity
	 * passed to them, so they depend on init having run.
	 */
	Activity activity;// 这个参数在初始化游戏时赋值
	String fromId;
	String gameId;
	/**
	 * Only ever switched to true, by init, so a later init call without landscape does not reset
	 * it.
	 */
	private boolean landscape = false;

	
	/**
	 * Chooses between launching, installing or updating the charge app. With config and pay
	 * enabled, a missing or outdated app goes to checkUpdateAndLaunch when the config versionCode
	 * exceeds 5, otherwise the bundled asset is installed. Example: installed 4, config 7, so the
	 * update path runs. With no usable config, a missing app is installed and nothing is launched.
	 */
	private void launchCharge(Activity activity, Intent intent) {
		SdkConfig2 config = KkkService.sdkConfig;
		if (config != null && config.payConfig != null && config.payConfig.enabled == true) {// 如果拉取到了配置信息,检测这个配置信息
			if (!Utils.isPackageInstalled(activity, "cn.kkk5.charge.widget")) {// 如果没有安装默认的充值界面
				if (config.payConfig.versionCode > 5) {// 如果配置版本大于5 检查更新
					checkUpdateAndLaunch(activity, intent, config);
				} else {// 如果配置版本不大于5 我们还是走默认的
					Utils.installPackageByAssertFile(this.activity, "kkk_sdk_v4.0_charge.apk");
				}
			} else {// 安装了默认的充值
				if (Utils.AppCode(activity, "cn.kkk5.charge.widget") < config.payConfig.versionCode) {
					if (config.payConfig.versionCode > 5) {
						checkUpdateAndLaunch(activity, intent, config);
					} else {
						Utils.installPackageByAssertFile(this.activity, "kkk_sdk_v4.0_charge.apk");
					}
				} else {// 不需要更新版本直接启动
					startChargeActivity(activity, intent);
				}
			}
		} else {
			// 没有拿到配置信息 那就安装默认的或者新的
			if (!Utils.isPackageInstalled(activity, "cn.kkk5.charge.widget")) {
				Utils.installPackageByAssertFile(activity, "kkk_sdk_v4.0_charge.apk");
				return;
			}
			// Without config, an installed version below 5 triggers the asset install but the
			// charge activity is still started right after.
			if (Utils.AppCode(activity, "cn.kkk5.charge.widget") < 5) {// 我们认为是旧版本需要更新的
				Utils.installPackageByAssertFile(activity, "kkk_sdk_v4.0_charge.apk");
			}
			startChargeActivity(activity, intent);
		}
	}

	/**
	 * The update offer is made only when the network type reports "3"; any other value falls back
	 * to launching an installed app or installing the bundled one.
	 */
	private void checkUpdateAndLaunch(Activity activity, Intent intent, SdkConfig2 config) {
		if (DeviceInfo.getNetworkType(this.activity).equals("3")) {
			// 用户选择是否更新
			File targetFile = null;
			// Strips ".apk" and appends the version, so "charge.apk" with version "4.1" becomes
			// "charge_4.1.apk"; a matching earlier download is reused.
			String targetFileName = config.payConfig.fileName.replace(".apk", "") + "_" + config.payConfig.versionName
					+ ".apk";
			// With no mounted SD card the file goes to the cache directory, otherwise to the app's
			// files directory.
			if (!StorageHelper.isSdCardMounted()) {// sd卡未挂载 存放到缓存目录
				File cacheDir = this.activity.getCacheDir();
				if (!cacheDir.exists()) {
					cacheDir.mkdirs();
				}
				targetFile = new File(cacheDir, targetFileName);
			} else {// sd卡挂载 放置到应用的files目录
				targetFile = new File(this.activity.getFilesDir(), targetFileName);
			}
			// 检测目标文件是否存在
			if (StorageHelper.isApkFile(targetFile)) {
				// 安装
				Utils.installPackage(this.activity, targetFile);
			} else {
				// 显示对话框询问是否进入更新
				showUpdateDialog(activity, config, targetFile);
			}
		} else {
			if (Utils.isPackageInstalled(this.activity, "cn.kkk5.charge.widget")) {
				// 直接启动支付页面
				startChargeActivity(activity, intent);
			} else {
				Utils.installPackageByAssertFile(this.activity, "kkk_sdk_v4.0_charge.apk");
			}
		}
	}

	/**
	 * The dialog cannot be dismissed by back or outside touch, so the user must use its button,
	 * whose listener starts the download into targetFile.
	 */
	private void showUpdateDialog(Activity activity, SdkConfig2 config, File targetFile) {
		String title = "新版本更新:" + config.payConfig.versionName;
		String content = config.payConfig.updateInfo;
		UpdateDialog dialog = new UpdateDialog(activity, title, content);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.setBtOnclickListener(new UpdateClickListener(this, dialog, config, targetFile));
	}

	/**
	 * The tips, channel list and type extras are added only when a config was fetched; the intent
	 * still launches without them.
	 */
	private void startChargeActivity(Activity activity, Intent intent) {
		if (KkkService.sdkConfig != null) {
			intent.putExtra("tips", KkkService.sdkConfig.prompt);
			intent.putExtra("charge_chanle", KkkService.sdkConfig.payListJson);
			intent.putExtra("charge_Ctype", KkkService.sdkConfig.useSft);
		}
		activity.startActivity(intent);
	}

	/**
	 * 启动登录工作.
	 * 
	 * @param activity
	 * @param callBack
	 */
	final void startLogin(Activity activity, LoginCallBack callBack) {
		// Resets the login flag and stores the callback in KkkService's shared static state before
		// opening the login screen.
		FloatController.getInstance().attach(activity);
		KkkService.initLoginState(activity);
		KkkService.initLoginConfig(activity);
		KkkService.isLogin = false;
		KkkService.loginCallBack = callBack;

		Intent loginIntent = new Intent(activity, LoginActivity.class);
		activity.startActivity(loginIntent);
	}

	/**
	 * 隐藏悬浮窗的接口
	 * 
	 * @param activity
	 */
	public void hideFloatView(Activity activity) {
		FloatController.getInstance().hide();
	}

	/**
	 * Empty; the int array is ignored.
	 */
	public void onRefresh(int[] param) {

	}

	/**
	 * 展示启动页
	 * 
	 * @param activity
	 * @param back
	 */
	public void showSplash(Activity activity, AnimationCallBack back) {
		// 该处加入开屏页面的布局
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		// The layout and the image id are looked up by name at runtime, so both resources must
		// exist in the host app.
		View view = layoutInflater.inflate(ResourceUtil.getResourceId(activity, "layout", "kkk_splash"), null);
		activity.setContentView(view);
		int imageId = ResourceUtil.getResourceId(activity, "id", "kkk_loading_img");
		ImageView imageView = (ImageView) view.findViewById(imageId);
		// The image's drawable must be an AnimationDrawable or this cast throws.
		AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
		drawable.start();
		// Handler() binds to the calling thread's looper, so this must run on a looper thread such
		// as the UI thread; SplashRunnable runs after 2000 ms.
		new Handler().postDelayed(new SplashRunnable(this, back, drawable), 2000);
	}

	/**
	 * 退出游戏
	 * 
	 * @param activity
	 * @param back
	 */
	public void showExitDialog(Activity activity, final ExitCallBack back) {
		// 该处加入退出游戏的代码段
		TipsDialog tipsDialog = DialogHelper.showTipsOnlyNoClose(activity, "退出游戏提示", "您确认立即退出游戏吗？", "立即退出", "暂不");

		// 设置按钮的点击事件
		tipsDialog.setOnConfirmListener(new ExitConfirmListener(this, back));
		// 设置弹框的关闭事件
		tipsDialog.setOnCancelListener(new ContinueGameListener(this, back));
	}

	/**
	 * 登陆
	 * 
	 * @param activity
	 * @param callBack
	 */
	public void login(final Activity activity, final LoginCallBack callBack) {
		// If the SDK is not initialized and no session is stored, initialization runs first. A
		// progress dialog is shown and InitTask runs on a new background HandlerThread; otherwise
		// login opens directly.
		if (!KkkService.isInit) {
			Session session = KkkService.getSession(activity);
			if (session == null) {
				final Dialog dialog = DialogHelper.showProgress(activity, "正在初始化...", false);
				// 启动线程进行初始化.
				HandlerThread t = new HandlerThread("3kwansdk", Process.THREAD_PRIORITY_BACKGROUND);
				t.start();
				// Each call creates and starts a new HandlerThread; nothing in this class quits
				// it.
				final Handler handler = new Handler(t.getLooper());
				handler.post(new InitTask(this, dialog, activity, callBack));
			} else {
				startLogin(activity, callBack);
			}
		} else {
			startLogin(activity, callBack);
		}
	}

	// 切换开关是否显示悬浮
	public void switchFloatView(Activity activity, boolean visibility) {
		if (visibility) {// 展示
			refreshFloatView(activity, null);
		} else {// 隐藏
			hideFloatView(activity);
		}
	}

	public void refreshFloatView(Activity activity, int[] param) {
		// Shows the floating view only after a login with a live session; param is unused.
		if (KkkService.isLogin && KkkService.session != null) {// 如果登陆过 那么我们就显示悬浮窗
			FloatController.getInstance().show(activity);
		}
	}

	public void stopKkkService(Context activity) {
		// Login state is cleared before the service is stopped, so later float refreshes stay
		// hidden.
		KkkService.isLogin = false;
		KkkService.session = null;
		Intent intent = new Intent(activity, KkkService.class);
		activity.stopService(intent);
	}

	// 设置公用回调方法
	public void setCommonCallBack(Common3KCallBack back) {
		if (back != null) {
			KkkService.common3KCallBack = back;
		}
	}

	// 设置是否输出日志
	public void setDebug(boolean flag) {
		if (flag) {
			Logger.DEBUG = true;
		} else {
			Logger.DEBUG = false;
		}
	}

	/**
	 * Null role data is ignored, keeping the previous value.
	 */
	public void roleLoginStats(Activity context, RoleData data) {
		Logger.d("****角色登录统计**");
		Logger.d(String.valueOf(data));
		if (data != null) {
			KkkService.roleData = data;
		}
	}

	/**
	 * Switch-account path: hides the floating view, wipes the stored session, then opens the login
	 * screen with type 1.
	 */
	public void openLogin(Activity activity, final LoginCallBack listener) {
		switchFloatView(activity, false);
		KkkService.isLogin = false;
		KkkService.session = null;
		KkkService.clearSession((Context) activity);
		KkkService.loginCallBack = listener;
		Intent loginIntent = new Intent(activity, LoginActivity.class);
		loginIntent.putExtra("type", 1);
		activity.startActivity(loginIntent);
	}

	public void pay(Activity context, KkkPayInfo data) {
		// Explicit component in the separate charge app package, so the launch fails if that app
		// is not installed.
		ComponentName componentName = new ComponentName("cn.kkk5.charge.widget", "cn.draritro.sdk.ChargeAcitivity");
		Intent intent = new Intent();
		intent.setComponent(componentName);
		// In pay-only mode the role id serves as uid; otherwise uid comes from the session when
		// present, else the caller's uid is kept.
		if (data.getIsOnlyPay()) {
			data.setUid(data.getRoleId());
			intent.putExtra("isOnlyCharge", true);
			intent.putExtra("userName", data.getRoleName());
		} else {
			if (KkkService.session != null) {

				data.setUid(KkkService.session.userId);
				intent.putExtra("userName", KkkService.session.userName);
			}
			intent.putExtra("isOnlyCharge", false);
		}
		// Replaces the client secret on the caller's object with its decoded form, so calling pay
		// twice with the same object decodes it twice.
		String secretDecode = Utils.decode(data.getClientSecret());
		data.setClientSecret(secretDecode);
		// 从data中获取对应的数据，填入intent
		intent.putExtra("from_id", fromId);
		intent.putExtra("game_id", gameId);
		intent.putExtra("uid", data.getUid());
		intent.putExtra("area_id", data.getServerId());
		intent.putExtra("area_name", data.getServerName());
		intent.putExtra("role_id", data.getRoleId());
		intent.putExtra("callback_info", data.getCallbackInfo());
		intent.putExtra("notify_url", data.getCallbackURL());
		intent.putExtra("timestamp", data.getTimesTamp());
		intent.putExtra("sign", data.getSin());
		intent.putExtra("fee", data.getAmount());// 充值金额
		intent.putExtra("commonIsLand", landscape);
		// A zero amount additionally marks pay_type false; other amounts omit that extra.
		if (data.getAmount() == 0) {
			intent.putExtra("pay_type", false);
		}

		launchCharge(context, intent);
	}

	public void init(Activity context, KkkinitInfo paramsInfo, InitCallBack callback) {
		activity = context;
		// 先获取从参数中获取fromId,gameId
		fromId = paramsInfo.getFromId();
		gameId = paramsInfo.getGameId();
		// The landscape flag is forwarded to the charge app by pay as commonIsLand.
		if (paramsInfo.isLandS()) {
			landscape = true;
		}
		Logger.d("fromid: " + fromId + "gameID: " + gameId);
		SdkApi.getInstance(activity);
		HandlerThread t = new HandlerThread("3kwansdk", Process.THREAD_PRIORITY_BACKGROUND);
		t.start();
		final Handler handler = new Handler(t.getLooper());
		// Initialization continues on a background thread; InitRunnable gets the callback and this
		// instance.
		handler.post(new InitRunnable(this, callback));
	}

	public void submitRoleCreate(Activity context, RoleData data) {
		Logger.d("****角色创建统计**");
		Logger.d(String.valueOf(data));
		// Same shared field as roleLoginStats, so a creation record overwrites the last login
		// record.
		if (data != null) {
			KkkService.roleData = data;
		}
	}

	public void initTbs(Context context) {
		// X5内核初始化接口
		QbSdk.PreInitCallback cb = new X5PreInitListener(this);
		// The TBS listener is registered before the X5 environment initialization starts.
		QbSdk.setTbsListener(new X5TbsListener(this));
		QbSdk.initX5Environment(context, cb);
	}
}
