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

import com.zhangyue.iReader.account.AccountProvider;
import com.zhangyue.pay.PayProvider;

/**
 * 掌阅渠道
 */
public class ZhangyueSdk implements ChannelSdk {
	static CommonSdkCallBack callback;
	static String uid;
	static long loginTime = 0;
	Activity activity;
	String appId;

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		callback = callBack;
		appId = PhoneInfoUtil.getAppIdSting(activity);
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		PhoneInfoUtil.isFirst = true;
		loginTime = System.currentTimeMillis();
		AccountProvider.login(activity, appId, new ZhangyueAccountListener(this));
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		login(activity, loginInfo);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		PayProvider.pay(activity, appId, chargeInfo.getOrderId(), chargeInfo.getAmount(), chargeInfo.getProductName(),
				new ZhangyuePayListener(this));
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		if (!TextUtils.isEmpty(uid)) {
			new Thread(new ZhangyueReportTask(this, activity, extendData)).start();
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
		return false;
	}

	@Override
	public boolean hasExitView(Activity activity) {
		return false;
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
