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

import com.kugou.game.sdk.api.common.OnLoginListener;
import com.kugou.game.sdk.api.common.OnPayListener;
import com.kugou.game.sdk.api.online.KGPlatform;

/**
 * 酷狗渠道
 */
public class KugouPlatform implements ChannelSdk {
	private static String userId;
	private static long loginTime = 0;
	Activity activity;
	CommonSdkCallBack callBack;

	static long getLoginTime() {
		return loginTime;
	}

	static String getUserId() {
		return userId;
	}

	static Activity getContext(KugouPlatform owner) {
		return owner.activity;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		String appId = PhoneInfoUtil.getAppIdSting(activity);
		if (TextUtils.isEmpty(appId)) {
			callBack.initOnFinish("缺少参数，初始化失败", -1);
			return;
		}
		KGPlatform.init(activity, appId, PhoneInfoUtil.getAppkey(activity));
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		PhoneInfoUtil.isFirst = true;
		loginTime = System.currentTimeMillis();
		KGPlatform.login(activity, new OnLoginListener() {
			@Override
			public void onLoginSuccess(String uid, String userName) {
				userId = uid;
				LoginManager.loginWithAccountAndGame(KugouPlatform.this.activity, uid, userName, "kugou", callBack);
			}

			@Override
			public void onLoginFailed(String message) {
				DebugLog.logDebug("kugou login failed: " + message);
				LoginManager.notifyLoginResult(KugouPlatform.this.activity, callBack, -1);
			}
		});
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		login(activity, loginInfo);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		KGPlatform.pay(activity, chargeInfo.getAmount() / 100, chargeInfo.getOrderId(), chargeInfo.getCallBackInfo(),
				new OnPayListener() {
					@Override
					public void onPayResult(int code, String orderId) {
						LoginManager.notifyChargeResult(callBack, code == 0 ? 0 : -2);
					}
				});
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		this.activity = activity;
		if (!TextUtils.isEmpty(userId)) {
			new Thread(new KugouRoleReportTask(this, extendData)).start();
		}
	}

	@Override
	public void setDebugMode(boolean debug) {
		DebugLog.enabled = debug;
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean visible) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		KGPlatform.exitGame(activity, new KugouExitListener(this));
		return true;
	}

	@Override
	public boolean hasExitView(Activity activity) {
		return true;
	}

	@Override
	public boolean logout(Activity activity) {
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		return false;
	}
}
