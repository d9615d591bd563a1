/*
 * Adapts the Umipay SDK to the common ChannelSdk interface. init stores the activity and callback
 * and starts the SDK with the account listener. The callback classes read the adapter's activity,
 * callBack and userInfo fields, so init must run first. Login, payment and exit open SDK views
 * whose results arrive later in those callback classes. The floating menu is created after init,
 * shown after login and cancelled in onDestroy.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.view.WindowManager;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import net.ouwan.umipay.android.api.AccountCallbackListener;
import net.ouwan.umipay.android.api.GameParamInfo;
import net.ouwan.umipay.android.api.GameUserInfo;
import net.ouwan.umipay.android.api.PayCallbackListener;
import net.ouwan.umipay.android.api.UmipayFloatMenu;
import net.ouwan.umipay.android.api.UmipaySDKManager;
import net.ouwan.umipay.android.api.UmipaymentInfo;

public class UmipayAdapter implements ChannelSdk {
	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Set on a successful login and cleared on a successful logout; it is null until the first
	 * login.
	 */
	GameUserInfo userInfo=null;
	WindowManager windowManager=null;
	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {

		return null;
	}


	/**
	 * Reports a login failure (-1) through LoginManager with the stored activity and callback.
	 */
	void reportLoginFailure(){
		LoginManager.notifyLoginResult(activity, callBack, -1);
	}
	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity=activity;
		UmipaymentInfo paymentInfo = new UmipaymentInfo();
		// Amount 0 uses service type 0, priced from the rate, with a minimum fee of 1. A positive
		// amount uses type 1 with the amount divided by 100, so 600 gives 6. A negative amount
		// sets neither.
		if(chargeInfo.getAmount()==0){
			paymentInfo.setServiceType(0);
			paymentInfo.setAmount(chargeInfo.getRate());
			paymentInfo.setSinglePayMode(true);
			paymentInfo.setMinFee(1);
		}else if(chargeInfo.getAmount()>0){
			paymentInfo.setServiceType(1);
			paymentInfo.setPayMoney(chargeInfo.getAmount()/100);
		}


		paymentInfo.setDesc(chargeInfo.getProductName());

		paymentInfo.setTradeno(chargeInfo.getOrderId());
		paymentInfo.setRoleGrade(chargeInfo.getRoleLevel());
		paymentInfo.setRoleId(chargeInfo.getRoleId());
		paymentInfo.setRoleName(chargeInfo.getRoleName());
		paymentInfo.setServerId(chargeInfo.getServerId());
		paymentInfo.setCustomInfo(chargeInfo.getCallBackInfo());




		UmipaySDKManager.showPayView(activity, paymentInfo, payListener);
	}

	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
		// Role data is uploaded on a new thread so the caller is not blocked.
		new Thread(new UmipayRoleUploader(this, extendData, activity)).start();

	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity=activity;
		this.callBack=callBack;
		String []key=PhoneInfoUtil.getKeyIdMi(activity);
		// Without a key pair the SDK is not initialised and init fails with -1; otherwise key[0]
		// is the app id and key[1] the secret.
		if(null == key){
			callBack.initOnFinish("缺少参数，初始化失败", -1);
		}else{
			GameParamInfo gameInfo=new GameParamInfo();
			gameInfo.setAppId(key[0]);
			gameInfo.setAppSecret(key[1]);
			gameInfo.setTestMode(false);
			UmipayInitCallback back=new UmipayInitCallback(UmipayAdapter.this, callBack);
			// Login and logout results are delivered to accountListener, which is registered here.
			UmipaySDKManager.initSDK(activity, gameInfo,back,accountListener);
		}
	}
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity=activity;
		PhoneInfoUtil.isFirst=true;
		// Static time at which the login view was last opened.
		loginTimestamp=System.currentTimeMillis();
		UmipaySDKManager.showLoginView(activity);

	}
	@Override
	public void setFlowViewVisible(Activity activity, boolean state) {
		this.activity=activity;
	}
	@Override
	public void setDebugMode(boolean state) {

	}
	@Override
	public boolean exit(Activity activity) {
		this.activity=activity;
		// Returns true at once; the player's choice arrives later in UmipayExitCallback.
		UmipaySDKManager.exitSDK(this.activity, new UmipayExitCallback(UmipayAdapter.this));
		return true;
	}
	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity=activity;
		login(activity,loginInfo);
	}
	
	@Override
    public boolean showUserCenter(Activity activity) {
    	this.activity=activity;
        return false;
    }

    @Override
    public boolean hasExitView(Activity activity) {
    	this.activity=activity;
        // True because the SDK shows its own exit dialog through exit.
        return true;
    }

	@Override
	public void onDestroy(Activity activity) {
		// Uses the stored activity, not the one passed in.
		UmipayFloatMenu.getInstance().cancel(this.activity);
		
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		UmipaySDKManager.logoutAccount(activity, "logout");
		return true;
	}
	
	private PayCallbackListener payListener=new UmipayPayCallback(UmipayAdapter.this);
	private AccountCallbackListener accountListener=new UmipayAccountCallback(UmipayAdapter.this);
	static long loginTimestamp;

}
