/*
 * Adapts the ZYGameManager payment SDK and SdkCenterManger to the ChannelSdk interface. Init
 * chains the two SDKs through ZyInitCallback and SdkInitCallback. Login and relogin open
 * SdkCenterManger views, and pay goes through ZYGameManager using the order id that getChargeOrder
 * wrote into the charge info. Each entry point stores its activity in a field that the callbacks
 * read. uid and loginStartTime are static, so every instance shares them, and uid gates both order
 * creation and extend-data reporting.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkinitInfo;

import com.zhuoyou.pay.sdk.ZYGameManager;
import com.zhuoyou.pay.sdk.entity.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ZyscSdkAdapter implements ChannelSdk {
	private final String channel = "zysc";
	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Cached user id; once it is non-empty, getChargeOrder reuses it without asking the SDK or
	 * preferences again.
	 */
	static String uid;
	/**
	 * Epoch milliseconds at which login or switchAccount last began.
	 */
	static long loginStartTime = 0;
	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {

		// When only payment is needed, the uid lookup is skipped and the order is created without
		// a uid.
		if (!chargeInfo.isOnlyNeedPay()) {
			// The uid is looked up in this order: cached static value, then SdkCenterManger, then
			// the "3k_uid" default preference; the first non-empty one wins and is cached.
			if (TextUtils.isEmpty(uid)) {
				uid = SdkCenterManger.getInstance().getUid();
			}
			if (TextUtils.isEmpty(uid)) {
				uid = PreferenceManager.getDefaultSharedPreferences(activity)
						.getString("3k_uid", "");
			}

			if (TextUtils.isEmpty(uid)) {
				// With no uid from any source, the literal string "null" is returned and no order
				// is created; every other path returns Java null and reports through chargeInfo.
				return "null";
			}
			chargeInfo.setUid(uid);
		}
		String string = ExtendDataReporter.getInstance(activity).createOrder(null, chargeInfo);
		try {
			JSONObject jsonObject = new JSONObject(string);
			// code, order_id and msg are each copied only if present; code 0 sets state true and
			// any other code sets it false, so {"code":1,"msg":"x"} sets state false and msg but
			// leaves the order id as it was. A JSONException stops parsing but keeps the fields
			// already set.
			if (jsonObject.has("code")) {
				boolean state = jsonObject.getInt("code") == 0;
				chargeInfo.setState(state);
			}
			if (jsonObject.has("order_id")) {
				String orderId = jsonObject.getString("order_id");
				chargeInfo.setOrderId(orderId);
			}
			if (jsonObject.has("msg")) {
				String msg = jsonObject.getString("msg");
				chargeInfo.setMsg(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		PayParams pay = new PayParams();
		// Scales the amount down by 100 for ZYGameManager, so 1200 becomes 12.
		pay.setAmount(chargeInfo.getAmount() / 100);
		pay.setPropsName(chargeInfo.getProductName());
		pay.setOrderId(chargeInfo.getOrderId());
		// The common callback info is carried in the extra param, and the order id is the one
		// getChargeOrder set.
		pay.setExtraParam(chargeInfo.getCallBackInfo());

		ZYGameManager.pay(pay, this.activity, new ZyscPayCallback(this));
		return;
	}


	@Override
	public void submitExtendData(final Activity activity,
			final CommonSdkExtendData extendData) {
		// Extend data is reported only once a uid is cached, on a new thread for each call.
		if (!TextUtils.isEmpty(uid)) {
			new Thread(new ZyscExtendDataTask(this, activity, extendData))
					.start();
		}
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;

		// ZyInitCallback continues the init chain and reads callBack, which is why it is stored
		// first.
		ZYGameManager.init(this.activity, new ZyInitCallback(this, initInfo));

		// built and logged here; the SDK itself is initialised from the init listener
		KkkinitInfo kkkinitInfo = new KkkinitInfo();
		if (initInfo.getFromId3k() != -1) {
			kkkinitInfo.setFromId(initInfo.getFromId3k() + "");
		} else {
			kkkinitInfo.setFromId(PhoneInfoUtil.getChanleId(activity) + "");
		}
		DebugLog.logDebug("chanleId " + kkkinitInfo.getFromId());
		// Applies the debug flag now; ZyInitCallback.iniSuccess applies it again.
		setDebugMode(initInfo.isDebug());

		kkkinitInfo.setGameId(PhoneInfoUtil.getAppId(activity) + "");
		kkkinitInfo.setLandS(initInfo.isLandScape());
	}


	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		DebugLog.logDebug("登陆开始--");
		SdkCenterManger.getInstance().showloginView(activity,
				new ZyscLoginCallback(this));
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean flag) {
		this.activity = activity;
		SdkCenterManger.getInstance().controlFlowView(activity, false);
	}

	/**
	 * 是否开启debug模式
	 */
	@Override
	public void setDebugMode(boolean debuggable) {
		// Sets SdkCenterManger's debuggable flag and DebugLog.enabled to the same value.
		if (debuggable) {
			SdkCenterManger.getInstance().setDebuggable(true);
			DebugLog.enabled = true;
		} else {
			SdkCenterManger.getInstance().setDebuggable(false);
			DebugLog.enabled = false;
		}
	}


	@Override
	public boolean exit(Activity activity) {
		// exit, hasExitView, logout and showUserCenter only store the activity and return false.
		this.activity = activity;
		return false;
	}

	
	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginStartTime = System.currentTimeMillis();
		SdkCenterManger.getInstance().showReloginView(activity,
				new ZyscReloginCallback(this));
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
	public void onDestroy(Activity activity) {
		this.activity = activity;
		// Releases SdkCenterManger, then clears the saved "3k_uid" preference so that a later
		// getChargeOrder cannot fall back on it; the static uid cache is not cleared, and commit
		// writes the preference synchronously.
		SdkCenterManger.getInstance().DoRelease(this.activity);
		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(
				this.activity).edit();
		edit.putString("3k_uid", "");
		edit.commit();
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}
}
