/*
 * Implements the common channel interface with the AppChina user SDK and a payment SDK. init saves
 * the callback, reads the app id and opens a splash whose listener completes setup; login,
 * account-center and payment results come back through helper listeners that read and write this
 * adapter's package-visible fields. callBack is assigned only in init, so init must come before
 * the other flows. Several methods only record the activity.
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

import com.appchina.usersdk.AccountManager;
import com.appchina.usersdk.YYHToolBar;
import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.ifmgr.SDKApi;
import com.iapppay.mpay.tools.PayRequest;

public class YyhSdkAdapter implements ChannelSdk {

	private final String channelName = "yyhui";

	Activity activity;

	CommonSdkCallBack callBack;

	/**
	 * 1 by default; init sets it to 0 for landscape, and the value is passed to the floating
	 * toolbar.
	 */
	private int orientation = 1;

	String appId,payKey,openName;
	/**
	 * Static, so it is shared across instances; submitExtendData reports nothing while it is
	 * empty.
	 */
	static String uid;

	static long loginStartTime = 0;

	/**
	 * Created once per adapter and handed to every startPay call, so all payment results go
	 * through PayCallback8.
	 */
	IPayResultCallback payCallback = new PayCallback8(this);

	@Override
	public String getChargeOrder(CommonSdkChargeInfo info, Activity act) {
		return null;
	}

	@Override
	public void pay(Activity act, CommonSdkChargeInfo info) {
		this.activity = act;
		doCharge(act, info);
	}

	@Override
	public void submitExtendData(Activity act, CommonSdkExtendData data) {
		// Skipped while no user id is known; the report runs on a new thread so the caller is not
		// blocked.
		if (!TextUtils.isEmpty(uid)) {
			// 在子线程中上报扩展数据
			Thread task = new Thread(new ExtendDataTask11(this,act, data));
			task.start();
		}
	}

	@Override
	public boolean exit(Activity act) {
		this.activity = act;
		return false;
	}

	@Override
	public boolean hasExitView(Activity act) {
		return false;
	}

	@Override
	public boolean logout(Activity act) {
		// 直接返回false
		this.activity = act;

		return false;
	}

	@Override
	public boolean showUserCenter(Activity act) {
		this.activity = act;
		return false;
	}

	@Override
	public void onDestroy(Activity act) {

	}

	@Override
	public void init(Activity act, CommonSdkInitInfo info,
			CommonSdkCallBack callBack) {
		this.activity = act;
		this.callBack = callBack;
		// A null app id means missing configuration and is reported as init failure with code -1;
		// success is reported later by the splash listener.
		if(PhoneInfoUtil.getRealAppid(activity)!=null){
			appId = PhoneInfoUtil.getRealAppid(activity)+"";
			if (info.isLandScape()) {
				orientation = 0;
			}
			AccountManager.initSetting(activity);
			AccountManager.openYYHSplash(activity,
					1, 1500,
					new SplashCallback(this));
			DebugLog.logDebug("appid---"+appId);
		}else {
			callBack.initOnFinish("初始化失败,缺少参数", -1);
		}
	}

	@Override
	public void login(Activity act, CommonSdkLoginInfo info) {
		this.activity = act;
		loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		DebugLog.logDebug("登陆开始--");
		AccountManager.openYYHLoginActivity(act,1,new LoginCallback10(this),true);

	}

	@Override
	public void switchAccount(Activity act, CommonSdkLoginInfo info) {
		this.activity = act;
		loginStartTime = System.currentTimeMillis();
		// 这里重启登陆暂时不实现,这里假装调用登入
		login(act, null);
	}

	@Override
	public void setFlowViewVisible(Activity act, boolean show) {
		DebugLog.logDebug("显示浮动图标");
		// The toolbar is created only when a user is logged in and showing was requested; a hide
		// request does nothing.
		if(AccountManager.isLogin(act)&&show){
			DebugLog.logDebug("显示浮动图标2");
			YYHToolBar toolBar = YYHToolBar.getInstance(act, 2, 0, orientation,false,
					new AccountCenterCallback(this), true, null, true);
			if(toolBar!=null){
				toolBar.show();

			}

		}

	}

	@Override
	public void setDebugMode(boolean isDebug) {
		// 设置debug 模式
		if (isDebug) {
			DebugLog.enabled = true;
		} else {
			DebugLog.enabled = false;
		}

	}

	protected void doCharge(Activity act, CommonSdkChargeInfo info) {
		DebugLog.logDebug("充值开始");
		// keyId[0] is sent as the appid and keyId[1] is the key used to sign the parameters.
		String[] keyId = PhoneInfoUtil.getChargeKeyId(act);
		DebugLog.logDebug("----"+keyId[0]+"----");
		// 签名
		PayRequest payRequest = new PayRequest();

		payRequest.addParam("notifyurl", "http://netgame.sdk-host.example/platform_api/yyhui_notify.php");
		payRequest.addParam("appid", keyId[0]);
		payRequest.addParam("waresid", info.getProductId());
		payRequest.addParam("exorderno", info.getOrderId());
		payRequest.addParam("price", info.getAmount());
		payRequest.addParam("cpprivateinfo", "123456");

		String paramUrl = payRequest.genSignedUrlParamString(keyId[1]);
		DebugLog.logDebug("notifyurl--http://netgame.sdk-host.example/platform_api/yyhui_notify.php"+
				"  appid----" + keyId[0] + "  waresid----" + info.getProductId() + "  exorderno----"
				+ info.getOrderId() + "  price----" + info.getAmount()
				+ "  paramUrl----" + paramUrl);

		SDKApi.startPay(act, paramUrl, payCallback);

	}

}
