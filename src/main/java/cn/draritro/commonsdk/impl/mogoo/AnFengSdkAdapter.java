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

import com.anfeng.pay.PaySdk;

/**
 * 安锋 (anfan)
 */
public class AnFengSdkAdapter implements ChannelSdk {
	private Activity activity;
	private CommonSdkCallBack callBack;
	private PaySdk paySdk;
	static String uid;
	static long loginTime = 0;

	@Override
	public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		paySdk = PaySdk.getInstance();
		paySdk.init(activity, PhoneInfoUtil.getRealAppid(activity));
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		paySdk.login(activity, new AnFengLoginListener(this));
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
		login(activity, info);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		paySdk.pay(activity, info.getOrderId(), info.getAmount() / 100.0, info.getProductName(),
				info.getCallBackInfo(), new AnFengPayListener(this));
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		if (!TextUtils.isEmpty(uid)) {
			new Thread(new AnFengRoleDataTask(this, activity, data)).start();
		}
	}

	@Override
	public void setDebugMode(boolean isDebug) {
		DebugLog.enabled = isDebug;
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean isShow) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	// 退出走安锋的注销, 结果在 AnFengLogoutListener
	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		paySdk.logout(activity, new AnFengLogoutListener(this));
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

	Activity getActivity() {
		return activity;
	}

	CommonSdkCallBack getCallBack() {
		return callBack;
	}

	PaySdk getPaySdk() {
		return paySdk;
	}

	static String getUid() {
		return uid;
	}

	static long getLoginTime() {
		return loginTime;
	}
}
