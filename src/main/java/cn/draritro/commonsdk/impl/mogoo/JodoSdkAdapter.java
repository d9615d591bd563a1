/*
 * Bridges the common SDK interface to the Jodo play SDK. init loads channel data and starts the
 * Jodo SDK, login and switchAccount open the Jodo login or account-switch view, and pay builds a
 * Jodo payment from the charge info. The Activity, callback, userId and loaded data sit in package
 * fields that the listener, handler and task classes read back. init must run first, since pay
 * uses the callback and the data it stores.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CommonSdkUtils;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.jodo.paysdk.JodoPlaySDKManager;
import com.jodo.paysdk.interfaces.InitCallbackListener;
import com.jodo.paysdk.interfaces.LoginCallbackListener;
import com.jodo.paysdk.model.JodoPayInfo;

public class JodoSdkAdapter implements ChannelSdk {
	/**
	 * Read by the login result handler and the role report task; role data is reported only while
	 * it is non-empty.
	 */
	String userId = null;
	Activity activity;
	CommonSdkCallBack callback;
	/**
	 * Static start time of the latest login call, in milliseconds; RoleReportTask subtracts it
	 * from the current time to get the login duration.
	 */
	static long loginTime=0l;
	String[] jodoData;
	/**
	 * Created along with the adapter, so it is bound to the thread that constructs the adapter; it
	 * turns the session check reply into a login result.
	 */
	Handler handler = new LoginResultHandler2(this);
	
	/**
	 * Each call starts a new thread running SessionVerifyTask, so the caller returns at once.
	 */
	void requestSession(final String sessionToken) {
		Thread t = new Thread(new SessionVerifyTask(this, sessionToken));
		t.start();
	}
	
	void notifyResult(int result) {
		LoginManager.notifyLoginResult(activity, callback, result);
	}

	@Override
	public boolean hasExitView(Activity act) {
		activity = act;
		return false;
	}


	@Override
	public void setDebugMode(boolean debug) {
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity act) {
		return null;
	}


	@Override
	public void init(Activity act, CommonSdkInitInfo initInfo, CommonSdkCallBack callback) {
		activity = act;
		this.callback = callback;
		// pay later passes the second entry of this array as the order extension.
		jodoData = PhoneInfoUtil.getJODOData(activity);
		if (initInfo == null) {
			callback.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
			return;
		}
		if (jodoData == null || jodoData.length <= 0) {
			callback.initOnFinish("初始化失败,参数为空", -1);
			return;
		}
		InitCallbackListener listener = new JodoInitListener(this, callback);
		JodoPlaySDKManager.initSDK(activity, listener);
	}

	@Override
	public boolean exit(Activity act) {
		activity = act;
		return false;
	}

	@Override
	public void login(Activity act, CommonSdkLoginInfo loginInfo) {
		activity = act;
		PhoneInfoUtil.isFirst = true;
		// Starts the clock for the login duration that role reports send.
		loginTime = System.currentTimeMillis();
		if (JodoPlaySDKManager.isLogin(activity)) {
			//已经登录
			JodoPlaySDKManager.showChangeAccountView(activity, loginListener);
		} else {
			JodoPlaySDKManager.showLoginView(activity, loginListener);
		}
	}

	private LoginCallbackListener loginListener = new JodoLoginListener(this);

	@Override
	public void setFlowViewVisible(Activity act, boolean visible) {
		activity = act;
	}

	@Override
	public void pay(Activity act, CommonSdkChargeInfo chargeInfo) {
		activity = act;
		// Payment is refused until the Jodo SDK reports a logged-in user; the callback used here
		// is the one stored by init.
		if (!JodoPlaySDKManager.isLogin(activity)) {
			callback.chargeOnFinish("请先登录", -1);
			return;
		}
		JodoPayInfo info = new JodoPayInfo();
		info.setServerid(chargeInfo.getServerId());
		info.setServername(chargeInfo.getServerName());
		info.setRolename(chargeInfo.getRoleName());
		
		// Role level falls back to 15 when it is empty or not an integer, e.g. "abc" gives 15
		// while "32" gives 32.
		if (TextUtils.isEmpty(chargeInfo.getRoleLevel())) {
			info.setRolelevel(15);
		} else {
			try {
				int level = Integer.parseInt(chargeInfo.getRoleLevel());
				info.setRolelevel(level);
			} catch (Exception e) {
				info.setRolelevel(15);
			}
		}
		// Only a positive amount marks the price as fixed; zero or less leaves it open.
		if (chargeInfo.getAmount() > 0) {
			info.setPriceFixed(true);
		}
		// The amount is in hundredths and becomes whole yuan cut to an int, so 600 gives 6.
		int price = (int) CommonSdkUtils.divideWithDefaultScale(chargeInfo.getAmount(), 100.0);
		info.setPrice(price);//单位元
		info.setExt(jodoData[1]);
		info.setCporderid(chargeInfo.getOrderId());
		JodoPlaySDKManager.showPayView(activity, info, new JodoOrderListener(this));
	}

	@Override
	public void switchAccount(Activity act, CommonSdkLoginInfo loginInfo) {
		activity = act;
		// Same path as login, which already opens the switch view when a user is logged in.
		login(activity, loginInfo);
	}




	@Override
	public boolean showUserCenter(Activity act) {
		activity = act;
		return false;
	}

	@Override
	public boolean logout(Activity act) {
		activity = act;
		return false;
	}

	@Override
	public void onDestroy(Activity act) {
		activity = act;
	}

	@Override
	public void submitExtendData(Activity act, CommonSdkExtendData extendData) {
		
		// Each call starts its own thread running RoleReportTask.
		Thread t = new Thread(new RoleReportTask(this, extendData, act));
		t.start();
	}

}
