/*
 * Connects the common channel interface to the Flamingo SDK for the chacha1 channel. init must run
 * first, because it stores the activity and callBack that the listeners read from this object when
 * the SDK calls back. A successful login sets the static loginUin, which gates role data upload.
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
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPUserObsv;

/**
 *	渠道：chacha1
 */
public class FlamingoSdkAdapter implements ChannelSdk {
	Activity activity;
	/**
	 * Set only by init and null until then, yet every listener uses it.
	 */
	CommonSdkCallBack callBack;
	private final String channelName="chacha1";
	private IGPUserObsv userObserver;
	private IGPPayObsv payObserver;
	/**
	 * Static, so it is shared by all instances. FlamingoUserListener sets it on a successful
	 * login.
	 */
	static String loginUin;
	static long startTime=0;
	
	String accountName;
	public FlamingoSdkAdapter() {
		userObserver=new FlamingoUserListener(this);
		payObserver=new FlamingoPayListener(this);
	}
	@Override
	public boolean hasExitView(Activity activity) {
		return false;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity=activity;
		this.callBack=callBack;
		GPApiFactory.getGPApi().setLogOpen(false);
		String version = GPApiFactory.getGPApi().getVersion();
		DebugLog.logDebug("SDK version:"+version);
		// The app id is turned into a string by concatenation and passed as the game id.
		String gameId=PhoneInfoUtil.getAppId(activity)+"";
		String secretKey=PhoneInfoUtil.getAppkey(activity);
		GPApiFactory.getGPApi().initSdk(this.activity, gameId, secretKey, new FlamingoInitListener(this));
	}

	/**
	 *	完成玩家登陆; 回调结果通过 IGPUserObsv 通知给玩家。 
	 */
	@Override
	public void login(Activity activity, CommonSdkLoginInfo logininfo) {
		this.activity=activity;
		startTime=System.currentTimeMillis();
		GPApiFactory.getGPApi().login(activity, userObserver);
	}


	@Override
	public void setFlowViewVisible(Activity activity, boolean hasInitLogin) {
		this.activity=activity;
		
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity=activity;
		GPApiFactory.getGPApi().exit(new FlamingoExitListener(this));
		// Always returns true; the outcome arrives later through FlamingoExitListener.
		return true;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity=activity;
		GPApiFactory.getGPApi().logout();
		return true;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity=activity;
		// 支付参数
		GPSDKGamePayment payInfo = new GPSDKGamePayment();
		payInfo.mItemName = chargeInfo.getProductName();
		payInfo.mPaymentDes = CommonSdkUtils.valueOrDefault(chargeInfo.getProductName(), chargeInfo.getDes());
		// The amount is divided by 100 to give the price; for example, 600 gives 6.0.
		payInfo.mItemPrice = chargeInfo.getAmount() / 100f;
		payInfo.mCurrentActivity = activity;
		payInfo.mItemCount = 1;
		// The order id is sent as the serial number and the callback info as the reserved field.
		payInfo.mSerialNumber = chargeInfo.getOrderId();
		payInfo.mItemId = chargeInfo.getProductId();
		payInfo.mReserved = chargeInfo.getCallBackInfo();
		GPApiFactory.getGPApi().buy(payInfo, payObserver);
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	/**
	 * 已登录时在后台线程上报角色数据
	 */
	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		// Uploads happen only once a login has set loginUin; before that the data is dropped. Each
		// call starts a new thread.
		if(!TextUtils.isEmpty(loginUin)){
			Thread t = new Thread(new RoleUploadTask(this, activity, extendData));
			t.start();
		}
		
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity=activity;
		return false;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo logininfo) {
		this.activity=activity;
		// Logs out, then reuses login, which resets startTime and waits for a fresh user result.
		GPApiFactory.getGPApi().logout();
		login(activity, logininfo);
	}

	@Override
	public void setDebugMode(boolean isDebug) {
		
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity=activity;
	}

}
