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

import com.vivo.unionsdk.open.VivoLoginCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPlatform;

/**
 * vivo渠道
 */
public class VivoSdk implements ChannelSdk {
	private static long loginTime = 0;
	private String userId;
	Activity activity;
	CommonSdkCallBack callBack;

	static CommonSdkCallBack getCallback(VivoSdk sdk) {
		return sdk.callBack;
	}

	static long getLoginTime() {
		return loginTime;
	}

	String getUserId() {
		return userId;
	}

	/**
	 * 角色数据上报给vivo
	 */
	static void reportRoleData(Activity activity, CommonSdkExtendData extendData) {
		VivoPlatform.reportRoleInfo(extendData.getRoleId(), extendData.getRoleLevel(), extendData.getRoleName(),
				extendData.getServceId(), extendData.getServceName());
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		VivoPlatform.init(activity, PhoneInfoUtil.getAppIdSting(activity));
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		PhoneInfoUtil.isFirst = true;
		loginTime = System.currentTimeMillis();
		VivoPlatform.login(activity, new VivoLoginCallback() {
			@Override
			public void onLoginSuccess(String openId, String userName) {
				userId = openId;
				LoginManager.loginWithAccountAndGame(VivoSdk.this.activity, openId, userName, "vivo", callBack);
			}

			@Override
			public void onLoginFailed(String message) {
				DebugLog.logDebug("vivo login failed: " + message);
				LoginManager.notifyLoginResult(VivoSdk.this.activity, callBack, -1);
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
		VivoPlatform.pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount(), chargeInfo.getProductName(),
				new VivoPayCallback() {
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
		if (!TextUtils.isEmpty(userId)) {
			new Thread(new VivoExtendDataTask(this, activity, extendData)).start();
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
		VivoPlatform.exit(activity, new VivoExitListener(this));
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
