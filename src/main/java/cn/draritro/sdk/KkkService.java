package cn.draritro.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.sdk.api.Common3KCallBack;
import cn.draritro.sdk.api.InitCallBack;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.db.SdkManager2;
import cn.draritro.sdk.entry.Notice;
import cn.draritro.sdk.entry.RoleData;
import cn.draritro.sdk.entry.SdkConfig2;
import cn.draritro.sdk.entry.Session;
import cn.draritro.sdk.ui.TipsDialog;
import cn.draritro.sdk.ui.floatview.FloatController;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.StorageHelper;

import java.util.Timer;

/**
 * SDK 的后台服务, 保存 SDK 的全局状态: 初始化配置, 登录会话, 回调
 */
public class KkkService extends Service {
	/** 当前登录的会话 */
	public static Session session;
	/** 上次登录保存的账号, 用于自动登录和填写登录框 */
	public static Session currentUser;
	/** 初始化返回的配置 */
	public static SdkConfig2 sdkConfig;
	public static RoleData roleData;
	public static LoginCallBack loginCallBack;
	public static Common3KCallBack common3KCallBack;
	public static boolean isInit;
	public static boolean isLogin;
	/** 本次运行是否允许自动登录, 切换到手动登录后关闭 */
	public static boolean autoLogin = true;

	private static Timer timer;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 向服务器请求初始化配置, 结果在主线程中交给 InitResultListener
	 */
	public static void init(final boolean showToast, final Activity activity, final String fromId,
			final String gameId, final InitCallBack callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				SdkApi.getInstance(activity).requestInit(fromId, gameId,
						new InitResultListener(showToast, activity, callback));
			}
		});
	}

	/** 最近一次登录保存的会话 */
	public static Session getSession(Context context) {
		Session[] sessions = SdkManager2.getInstance(context).getAllSessions();
		return sessions == null ? null : sessions[0];
	}

	public static void clearSession(Context context) {
		session = null;
		currentUser = null;
	}

	/** 登录前取出上次登录的账号 */
	public static void initLoginState(Activity activity) {
		currentUser = autoLogin ? getSession(activity) : null;
	}

	/** 未初始化时使用上次保存的初始化配置 */
	public static void initLoginConfig(Activity activity) {
		if (sdkConfig == null) {
			sdkConfig = SdkConfig2.parse(StorageHelper.readInitData(activity));
		}
	}

	public static void reset(Activity activity) {
		session = null;
		isLogin = false;
	}

	public static void startServices(Activity activity) {
		FloatController.getInstance().attach(activity);
	}

	/** 定时上报统计, 检查红点 */
	public static synchronized void startTimers(Activity activity) {
		if (timer == null) {
			Context context = activity.getApplicationContext();
			timer = new Timer(true);
			timer.schedule(new PeriodicTask(context), 60 * 1000L, 5 * 60 * 1000L);
			timer.schedule(new SessionTask(context), 60 * 1000L, 30 * 60 * 1000L);
		}
	}

	/** 初始化公告: 有图片时显示图片公告, 否则显示文字公告 */
	public static void showNotice(Activity activity, Notice notice) {
		if (notice == null) {
			return;
		}
		SdkApi.getInstance(activity).sendNoticeLog(0, notice.getId(), 0);
		boolean land = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		String image = land ? notice.getImageLand() : notice.getImage();
		if (!TextUtils.isEmpty(image)) {
			DialogHelper.showNoticeAdDialog(activity, image, notice.getUrl(), notice.getTitle());
		} else {
			TipsDialog dialog = DialogHelper.showTipsOnlyNoCancel(activity, notice.getTitle(), notice.getContent(),
					"查看详情");
			dialog.setOnConfirmListener(new TipsConfirmListener(!TextUtils.isEmpty(notice.getUrl()), activity, notice));
		}
	}
}
