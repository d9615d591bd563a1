/*
 * Connects the common channel interface to the Coolcloud account service, CoolPadPay payment and
 * DCAgent analytics. init must run first: it sets the orientation, reads the app id, creates the
 * Coolcloud client and the floating assistant, and stores the callback. login and switchAccount
 * open the account screen; LoginResultListener3 turns the returned code into session data for
 * LoginManager, and LoginHandler3 then stores the access token that startPay later gives to
 * CoolPadPay. startPay sends an RSA-signed request, and PayResultListener4 checks the returned
 * signature with verifyPaySign before it reports the charge result.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.coolcloud.uac.android.api.Coolcloud;
import com.coolcloud.uac.android.gameassistplug.GameAssistApi;
import com.dataeye.DCAgent;
import com.iapppay.interfaces.authentactor.AccountBean;
import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.CoolPadPay;
import com.iapppay.utils.RSAHelper;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

public class CoolpadSdk implements ChannelSdk {

	private final String channelName = "coolpad";
	/**
	 * Set in init to 0 for landscape or 1 for portrait, and passed both to the login screens and
	 * to CoolPadPay.init.
	 */
	private int orientation;
	private Coolcloud coolcloud = null;
	Activity activity;
	CommonSdkCallBack callBack;
	String README_NO_BUG_ID;
	/**
	 * Set by LoginHandler3 after a successful login and passed to CoolPadPay.buildAccount; it is
	 * null until then.
	 */
	String accessToken;
	GameAssistApi gameAssistApi;
	String authCode;
	/**
	 * A Handler built with no looper binds to the thread that constructs this object; it is passed
	 * to LoginManager.loginWithHandler, and its messages reach LoginHandler3.
	 */
	Handler handler = new LoginHandler3(this);

	IPayResultCallback payCallback = new PayResultListener4(this);

	/**
	 * Turns the order into JSON, signs it with RSA PKCS#1 using the private key, then URL-encodes
	 * both into transdata=...&sign=...&signtype=RSA, the layout that verifyPaySign parses. If
	 * building the JSON fails, transdata stays empty; if signing fails, sign stays empty; in both
	 * cases a string is still returned.
	 */
	private String buildPayRequest(String appId, String appUserId,
			String cpPrivateInfo, String privateKey, int waresId,
			double price, String cpOrderId) {

		String transdata = "";
		try {
			JSONObject jsonPayRequest = new JSONObject();
			jsonPayRequest.put("appid", appId);
			jsonPayRequest.put("waresid", waresId);
			jsonPayRequest.put("cporderid", cpOrderId);
			jsonPayRequest.put("price", price);
			jsonPayRequest.put("appuserid", appUserId);

			if (!TextUtils.isEmpty(cpPrivateInfo))
				jsonPayRequest.put("cpprivateinfo", cpPrivateInfo);

			if (!TextUtils.isEmpty("http://notify.example/coolpad_notify.php"))
				jsonPayRequest.put("notifyurl",
						"http://notify.example/coolpad_notify.php");

			transdata = jsonPayRequest.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		String sign = "";
		try {
			sign = RSAHelper.signForPKCS1(transdata, privateKey);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		System.out.println("transdata = " + transdata);
		System.out.println("sign = " + sign);

		String paydata = "transdata=" + URLEncoder.encode(transdata) + "&sign="
				+ URLEncoder.encode(sign) + "&signtype=RSA";
		return paydata;
	}

	/**
	 * Loaded in startPay. Index 2 is the public key that verifyPaySign uses, so a result can only
	 * be checked after startPay has run.
	 */
	String[] chargeKeyIds;

	/**
	 * Splits the string by position: transdata runs from after the leading transdata= up to
	 * &sign=, sign runs up to &signtype=, and the rest is the type. For
	 * transdata=A&sign=B&signtype=RSA this gives A, B and RSA. If a marker is missing, indexOf
	 * returns -1 and substring throws. The method returns true only when the type is RSA and the
	 * signature verifies.
	 */
	boolean verifyPaySign(String resultInfo) throws Exception {

		int fPos = resultInfo.indexOf("&sign=");
		String transdata = URLDecoder.decode(resultInfo.substring("transdata="
				.length(), fPos));
		int signTypePos = resultInfo.indexOf("&signtype=");
		String sign = URLDecoder.decode(resultInfo.substring(fPos
				+ "&sign=".length(), signTypePos));
		String signType = resultInfo.substring(signTypePos + "&signtype=".length());

		// chargeKeyIds[2]为验证签名时使用的公钥
		boolean ok = RSAHelper.verify(transdata, chargeKeyIds[2], sign);
		return signType.equals("RSA") && ok;
	}

	/**
	 * Sends the same request as login, but through loginNew and ReloginResultListener, for account
	 * switching.
	 */
	final void startNewLogin() {
		Bundle bndle = new Bundle();
		bndle.putInt("screenOrientation", orientation);
		bndle.putString("scope", "get_basic_userinfo");
		bndle.putString("responseType", "code");
		authCode = null;
		coolcloud.loginNew(activity, bndle, new Handler(),
				new ReloginResultListener(this));
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo payInfo,
			Activity activity) {
		return null;
	}

	void notifyLoginFailed() {
		LoginManager.notifyLoginResult(activity, callBack, -1);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo payInfo) {
		this.activity = activity;
		startPay(activity, payInfo);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Extended data is uploaded only once a user id is known, and the upload runs on a new
		// thread.
		if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
			new Thread(new ExtendDataUploadTask(this, activity, data)).start();
		}
	}

	/**
	 * Set when login or switchAccount starts; ExtendDataUploadTask reports the seconds elapsed
	 * since this time.
	 */
	static long loginStartTime = 0;

	@Override
	public void init(Activity activity, CommonSdkInitInfo kkkInfo,
			CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;

		if (kkkInfo.isLandScape()) {
			orientation = 0;
		} else {
			orientation = 1;
		}

		README_NO_BUG_ID = PhoneInfoUtil.getAppIdSting(activity);

		boolean IS_OPEN_DEBUG = kkkInfo.isDebug();

		DCAgent.setDebugMode(IS_OPEN_DEBUG);
		DCAgent.setReportMode(1);

		// The assistant below is created only on the first init, so the account-switch listener is
		// registered once even if init runs again.
		this.coolcloud = Coolcloud.get(activity, this.README_NO_BUG_ID);
		if (gameAssistApi == null) {
			gameAssistApi = coolcloud
					.getGameAssistApi(activity);
			gameAssistApi.setIsShowAssist(false);
			gameAssistApi
					.addOnSwitchingAccountListen(new SwitchAccountListener3(
							this));
		}

		callback.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;

		loginStartTime = System.currentTimeMillis();

		PhoneInfoUtil.isFirst = true;

		Bundle bndle = new Bundle();
		bndle.putInt("screenOrientation", orientation);
		bndle.putString("scope", "get_basic_userinfo");
		bndle.putString("responseType", "code");
		authCode = null;
		coolcloud.login(activity, bndle, new Handler(),
				new LoginResultListener3(this));
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean hasFocus) {

		// The assistant follows focus only after a user id exists; before that it stays hidden, as
		// init left it.
		if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
			this.gameAssistApi.setIsShowAssist(hasFocus);
		}
		if (hasFocus) {
			if (gameAssistApi != null) {
				gameAssistApi.onResume();
			}
			DCAgent.onResume(activity);
		} else {
			if (gameAssistApi != null) {
				gameAssistApi.onPause();
			}
			DCAgent.onPause(activity);
		}

	}

	@Override
	public void setDebugMode(boolean enabled) {
		if (enabled) {
			DebugLog.enabled = true;
		} else {
			DebugLog.enabled = false;
		}
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean hasExitView(Activity activity) {
		return false;
	}

	protected void startPay(Activity activity, CommonSdkChargeInfo payInfo) {

		DebugLog.logDebug("充值开始");
		// Reloaded on every payment because verifyPaySign reads index 2 when the result arrives.
		chargeKeyIds = PhoneInfoUtil.getChargeKeyId(activity);
		String coolPadappId = README_NO_BUG_ID;
		CoolPadPay.init(activity, orientation, coolPadappId);
		// getAmount() is divided by 100, so 600 becomes 6.0.
		double price = payInfo.getAmount() / 100.00;
		String appId = PhoneInfoUtil.getAppIdSting(activity);
		String appUserId = payInfo.getRoleId();
		String cpPrivateInfo = "1.2.9";
		String privateKey = PhoneInfoUtil.getAppkey(activity);
		// The product id must be numeric; otherwise Integer.valueOf throws NumberFormatException
		// here, outside the try, before the pay screen opens.
		int waresId = Integer.valueOf(payInfo.getProductId());
		String cpOrderId = payInfo.getOrderId();
		String paydata = buildPayRequest(appId, appUserId, cpPrivateInfo,
				privateKey, waresId, price, cpOrderId);

		AccountBean account;
		try {
			String appKey = PhoneInfoUtil.getAppIdSting(activity);

			DebugLog.logDebug(appKey + "--"
					+ CommonBackLoginInfo.getInstance().userId);

			// accessToken comes from LoginHandler3, so payment expects a login to have completed
			// first.
			account = CoolPadPay.buildAccount(activity,
					accessToken, appKey,
					CommonBackLoginInfo.getInstance().userId);
			DebugLog.logDebug(paydata);
			CoolPadPay.startPay(activity, paydata, account, payCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginStartTime = System.currentTimeMillis();
		authCode = null;
		startNewLogin();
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

	@Override
	public void onDestroy(Activity activity) {
		// Requires init to have created gameAssistApi.
		gameAssistApi.setIsShowAssist(false);
		DCAgent.onKillProcessOrExit();
	}

}
