/*
 * Adapts YTSDKManager to the ChannelSdk interface. init obtains the manager, sets portrait or
 * landscape mode and reports success, so it must precede every other call that uses sdkManager.
 * Login and payment results come back through the Yuewan listener classes, which read the
 * callback, activity and channel name from this adapter. Logout, exit and user center return false
 * without calling the SDK.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CommonSdkUtils;

import com.game.sdk.YTSDKManager;

public class YuewanSdkAdapter implements ChannelSdk {

	static long loginTime = 0;

	/**
	 * Set by YuewanLoginListener after a successful login; submitExtendData skips while it is null
	 * or empty.
	 */
	static String username;

	/**
	 * Sent as the channel in the login session and in the account login; protected so subclasses
	 * can assign another name.
	 */
	protected String channelName = "yuewan";
	Activity activity;
	public YTSDKManager sdkManager;
	CommonSdkCallBack callBack;

	

	@Override
	public String getChargeOrder(CommonSdkChargeInfo info, Activity act) {
		return null;
	}

	@Override
	public void pay(final Activity act, CommonSdkChargeInfo info) {
		this.activity = act;
		info.getProductName();// 计费点的名称例如月卡
		String title = CommonSdkUtils.getDescription(info);
		// The amount is passed divided by 100 as a string, alongside the role, server, product
		// name, a description built from the charge info and the callback info.
		sdkManager.showPay(act, info.getRoleId(), String.valueOf(info.getAmount()/100),
				info.getServerId(), info.getProductName(), title,
				info.getCallBackInfo(), new YuewanPaymentListener(this));
	}

	@Override
	public void submitExtendData(Activity act, CommonSdkExtendData extendData) {
		if (TextUtils.isEmpty(username)) {
			return;
		}
		new Thread(new ExtendDataTask2(this, act, extendData)).start();
	}

	@Override
	public void init(Activity act, CommonSdkInitInfo commonSdkInitInfo,
			CommonSdkCallBack callBack2) {
		this.activity = act;
		this.callBack = callBack2;
		sdkManager = YTSDKManager.getInstance(activity);
		// 横版传2，竖版传1

		if (commonSdkInitInfo.isLandScape()) {
			sdkManager.setIsPortrait(2);
		} else {
			sdkManager.setIsPortrait(1);
		}
		
		// No SDK call here can report failure, so success is reported right after the orientation
		// is set.
		callBack.initOnFinish("初始化成功", 0);

	}

	@Override
	public void login(Activity act, CommonSdkLoginInfo info) {
		this.activity = act;
		loginTime = System.currentTimeMillis();
		sdkManager.showLogin(activity, true, new YuewanLoginListener(this));
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean showFloatButton) {
		this.activity = activity;
		if (showFloatButton) {
			sdkManager.showFloatView();
		}else {
			sdkManager.removeFloatView();
		}
	}

	@Override
	public void setDebugMode(boolean logEnabled) {
	}

	@Override
	public boolean exit(Activity act) {
		this.activity = act;
		return false;
	}

	@Override
	public void switchAccount(Activity act, CommonSdkLoginInfo info) {
		this.activity = act;
		login(act, info);
	}

	@Override
	public boolean hasExitView(Activity act) {
		this.activity = act;
		return false;
	}

	@Override
	public boolean logout(Activity act) {
		this.activity = act;
		return false;
	}

	@Override
	public void onDestroy(Activity act) {
		this.activity = act;
		sdkManager.recycle();
	}

	@Override
	public boolean showUserCenter(Activity act) {
		return false;
	}

}
