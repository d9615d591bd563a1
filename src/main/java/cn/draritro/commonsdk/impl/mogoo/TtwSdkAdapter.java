/*
 * Bridges the common ChannelSdk interface to the TTWSDKManager singleton fetched in init, which
 * must run before any method that uses sdkManager. Login and payment outcomes come back
 * asynchronously through a fresh TtwLoginListener or TtwPaymentListener, each handed a reference
 * to this adapter. Extended data is reported on a background thread only when the static userId is
 * non-empty. exit, logout, showUserCenter and hasExitView all return false without calling the
 * SDK.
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
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.game.sdk.TTWSDKManager;

public class TtwSdkAdapter implements ChannelSdk {
	Activity activity;
	private TTWSDKManager sdkManager;
	String channelName = "ddlg";
	CommonSdkCallBack callBack;
	/**
	 * Static fields, so the login time and user id are shared across adapter instances.
	 */
	static long loginTime = 0;
	static String userId;
	String username;

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		sdkManager.recycle();
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		sdkManager = TTWSDKManager.getInstance(activity);
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		DebugLog.logDebug("登陆开始--");
		// A new listener is created for each login, and switchAccount reuses this path unchanged.
		sdkManager.showLogin(this.activity, true, new TtwLoginListener(this));
	}

	@Override
	public void switchAccount(Activity activity, final CommonSdkLoginInfo info) {
		this.login(activity, info);
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		String desc = info.getProductName();
		// Any non-null description, even an empty one, replaces the product name.
		if (info.getDes() != null) {
			desc = info.getDes();
		}
		// Integer division truncates the amount, so 650 becomes "6". The product name is still
		// passed alongside the chosen description.
		sdkManager.showPay(TtwSdkAdapter.this.activity, info.getRoleId(), String.valueOf(info.getAmount() / 100), info.getServerId(), info.getProductName(), desc,
				info.getCallBackInfo(), new TtwPaymentListener(this));
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {

		// userId starts null, which TextUtils.isEmpty treats as empty, so nothing is reported
		// before it is set.
		if (!TextUtils.isEmpty(userId)) {
			new Thread(new TtwReportTask(this, activity, data)).start();
		}

	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean isShow) {
		this.activity = activity;
		if (isShow) {
			sdkManager.showFloatView();
		} else {
			sdkManager.removeFloatView();
		}
	}

	@Override
	public void setDebugMode(boolean isDebug) {
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}
}
