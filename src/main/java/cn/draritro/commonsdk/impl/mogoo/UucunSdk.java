/*
 * Adapts the uucun passport and payment SDKs to the ChannelSdk interface. init reads the key pair,
 * starts the SDK, sends activation with the first key and reports 0, or -1 when the keys are
 * missing. login records loginTime and opens the passport UI; its callbacks fill userId, nickName
 * and uuPayPassId. pay6 sends those fields together with both keys. Most of the remaining
 * interface methods only store the activity and return false.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.blocks.thirdpay.AppConnect;
import com.blocks.thirdpay.FeeCallBack;
import com.loft.thirdsdk.action.UUCUNAction;
import com.uucun.android.passport.openApi.SdkOpenApi;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 卓越时代sdk
 * 
 */
public class UucunSdk implements ChannelSdk {

	private final String channel = "uucun"; // sdk的类型
	/**
	 * Reassigned by most entry methods, so callbacks that read sdk.activity see the activity
	 * passed in most recently.
	 */
	Activity activity;
	// 当前登录帐号
	static String userId;
	// 当前登录用户昵称
	String nickName;
	// 登录时间，提交数据和支付时使用
	static long loginTime = 0;
	// 支付时使用，即登录时获得的passport号
	String uuPayPassId = "";
	/**
	 * When non-null, index 0 serves as the activation and pay app key, and index 1 is also passed
	 * to UUCUNAction in pay6.
	 */
	private String[] uucunKeys;// 卓越sdk的key
	CommonSdkCallBack callback;

	@Override
	public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callback) {
		this.activity=activity;
		this.callback=callback;
		uucunKeys = PhoneInfoUtil.getUUCunKey(activity);
		// With no keys, init stops at -1 and never starts the SDK. pay6 reads both key entries, so
		// it relies on this else-branch having run.
		if(uucunKeys==null){
			callback.initOnFinish("参数为空",-1);
		}else{
			
			SdkOpenApi.sdkStart();
			
			AppConnect.getInstance(this.activity).sendActivation(uucunKeys[0]);
			callback.initOnFinish("初始化成功",0);
		}
	}
	
	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// Reset on every login and account switch. pay6 formats this value as the pay time, so a
		// payment carries the start of the last login, not the payment moment.
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst=true;
		SdkOpenApi.openPassportSdk(this.activity, new UucunLoginCallback(this,activity));
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean visible) {
		this.activity=activity;
		DebugLog.logDebug("图标显示");
		if (visible) {
			DebugLog.logDebug("图标显示2");
			// The float is restored only while a user is logged in. Hiding in the else-branch does
			// not depend on login state.
			if(SdkOpenApi.isLogined()){
				DebugLog.logDebug("图标显示3");
				SdkOpenApi.restoreFloatState();
			}
		} else {
			DebugLog.logDebug("图标显示4");
			SdkOpenApi.hideFloatButton(false);
		}
	}

	@Override
	public void setDebugMode(boolean debug) {
		if (debug) {
			DebugLog.isDebug = true;
		} else {
			DebugLog.isDebug = false;
		}
	}
	
	public static void initSdk(Application application){
		SdkOpenApi.initSdk(application);
	}

	@Override
	public void onDestroy(Activity activity) {
		
	}

	@Override
	public boolean hasExitView(Activity activity) {
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity=activity;
		
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity=activity;
		return false;
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity=activity;
		return false;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// An account switch simply reruns login, which also resets loginTime and reopens the
		// passport UI.
		login(activity,info);
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;
		pay6(activity, info);
	}

	protected void pay6(Activity activity, CommonSdkChargeInfo info) {
		UUCUNAction.initAction(activity, uucunKeys[0],uucunKeys[1]);

		// Gives a 14-digit date-time string. If no login has run, loginTime is 0 and the string is
		// the epoch in the device time zone.
		String payTime = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date(loginTime));
		DebugLog.logDebug("--时间--" + payTime);
		// The amount is sent as text. Integer.valueOf throws NumberFormatException if the rate's
		// text is not an integer, and the pay call is then never made.
		AppConnect.getInstance(activity).pay(info.getOrderId(),
				uucunKeys[0], "YOUR_UUCUN_PAY_KEY", info.getAmount() + "", 
				"http://notify.platform.example/platform_api/uucun_notify.php", null,
				Integer.valueOf(info.getRate()+""), info.getProductName(), 
				PhoneInfoUtil.getGameName(activity),
				Integer.valueOf("1"), "10002",
				payTime, null,
				createPayCallback(), uuPayPassId, userId);

	}

	private FeeCallBack createPayCallback() {
		// Each payment gets a new callback bound to this SDK instance.
		return new UucunPayCallback(this);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// 已登录时才提交
		if (!TextUtils.isEmpty(userId)) {
			new Thread(new UucunExtendDataTask(this,activity,data)).start();
		}
	}

}
