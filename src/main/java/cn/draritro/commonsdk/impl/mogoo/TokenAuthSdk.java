package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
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

import com.xmwsdk.control.XmwMatrix;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小米玩 (xmwan): 登陆得到 authorization_code, 平台换成 access_token, 再走 3K 登陆校验
 */
public class TokenAuthSdk implements ChannelSdk {
	private Activity activity;
	private CommonSdkCallBack callBack;
	private String clientId;
	String accessToken;
	static long loginTime = 0;
	private Handler handler = new TokenResponseHandler(this);

	@Override
	public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		clientId = PhoneInfoUtil.getAppIdSting(activity);
		if (TextUtils.isEmpty(clientId)) {
			callBack.initOnFinish("初始化失败,参数为空", -1);
			return;
		}
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		XmwMatrix.xmw_login(activity, clientId, new XmwLoginCallback(this));
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
		login(activity, info);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		XmwMatrix.xmw_pay(activity, info.getOrderId(), info.getAmount(), info.getProductName(),
				info.getCallBackInfo(), new XmwExitCallback(this));
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		new Thread(new UserDataUploadTask(this, data, activity)).start();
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

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		new XmwExitDialog(this, activity).show();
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

	static CommonSdkCallBack getCallback(TokenAuthSdk sdk) {
		return sdk.callBack;
	}

	static long getLoginTime() {
		return loginTime;
	}

	static void loginWithAuthCode(TokenAuthSdk sdk, String authCode) {
		new Thread(new AuthCodeTokenTask(sdk, authCode)).start();
	}

	String getClientId() {
		return clientId;
	}

	Activity getActivity() {
		return activity;
	}

	Handler getHandler() {
		return handler;
	}

	void notifyResult(int code) {
		LoginManager.notifyLoginResult(activity, callBack, code);
	}

	// 用 access_token 到 3K 服务器校验登陆, uid 由服务器返回
	void onTokenReceived(String token) {
		JSONObject sessionData = new JSONObject();
		try {
			sessionData.put("access_token", token);
			sessionData.put("channel", "xmwan");
			sessionData.put("game_id", PhoneInfoUtil.getGameId(activity));
			CommonBackLoginInfo.getInstance().setSessionData(sessionData);
			CommonBackLoginInfo.getInstance().hasCheck = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LoginManager.loginWithAccountAndGame(activity, "", "", "xmwan", callBack);
	}
}
