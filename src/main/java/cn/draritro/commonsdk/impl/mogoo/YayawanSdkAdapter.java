/*
 * Connects the common SDK interfaces to the Yayawan SDK. Lifecycle hooks go to the YaYaWan
 * singleton, while login, payment, the account center and the floating view go through static
 * YayaWan calls. init must run first, because it stores the callBack that the callback classes
 * report through. Several entry points store the given Activity in the shared activity field,
 * which the callbacks read later. Login and payment results arrive asynchronously through the
 * callback objects created here.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.yayawan.main.YaYaWan;
import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.main.YayaWan;

public class YayawanSdkAdapter implements SdkExtension, ChannelSdk {
	/**
	 * Holds the last Activity passed to init, login, pay, exit or a similar call. notifyResult and
	 * the login callback read it.
	 */
	Activity activity;
	/**
	 * Set only in init and null until then, so every callback that reports through it depends on
	 * init having run.
	 */
	CommonSdkCallBack callBack;
	/**
	 * Static, so all instances share it; it holds the wall-clock milliseconds of the latest login
	 * call.
	 */
	static long loginTime=0;
	/**
	 * String form of the Yayawan user id, written by the login callback on success; it stays null
	 * until then.
	 */
	String uid=null;
	/**
	 * The login callback passes 2 for cancel and -1 for error.
	 */
	void notifyResult(int result){
		LoginManager.notifyLoginResult(activity,callBack, result);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode,
			Intent data) {
		YaYaWan.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		YaYaWan.getInstance().onNewIntent(intent);
	}

	@Override
	public void pay(final Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity=activity;
		Order order = new Order();
		// If getAmount returns a fractional type, the cast truncates toward zero, so 6.9 becomes
		// 6.
		order.money=(long) chargeInfo.getAmount();
		order.goods=chargeInfo.getProductName();
		order.ext=chargeInfo.getCallBackInfo();
		order.orderId=chargeInfo.getOrderId();
		YayaWan.payment(activity, order, new YayawanPayCallback(this));
	}

	@Override
	public void submitExtendData(final Activity activity,
			final CommonSdkExtendData extendData) {
		// A separate thread sends the role data so the calling thread is not held up.
		Thread thread=new Thread(new RoleDataRunnable(this, extendData, activity));
		thread.start();

	}
	
	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack callBack) {
		this.activity=activity;
		this.callBack=callBack;
		YaYaWan.getInstance().onCreate(activity);
		// Success with code 0 is reported right after onCreate, without waiting for any SDK
		// result.
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity=activity;

			// This runs on every login and also on every account switch, because switchAccount
			// calls login.
			PhoneInfoUtil.isFirst = true;
		
		//设置启动游戏时间
		loginTime=System.currentTimeMillis();
		
		// Each attempt gets a fresh callback bound to this activity.
		YayaWan.login(activity, new YayawanLoginCallback(this, activity));
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean isActive) {
		if(isActive){
			YayaWan.init(activity);
		}else{
			YayaWan.stop(activity);
		}

	}

	@Override
	public void setDebugMode(boolean isLogEnabled) {

	}

	@Override
	public boolean exit(Activity activity) {
		this.activity=activity;
		YaYaWan.getInstance().exit(this.activity, new YayawanExitCallback(this));
		// Returns true once exit is handed to the SDK; the game learns of the actual exit through
		// YayawanExitCallback.
		return true;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity=activity;
		// Switching reuses the whole login flow, including the new loginTime.
		login(activity, loginInfo);
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity=activity;
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity=activity;
		YayaWan.accountManager(activity);
		return true;
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		// No order is produced here; pay takes the order id straight from the charge info.
		return null;
	}

	@Override
	public void onDestroy(Activity activity) {
		YaYaWan.getInstance().onDestroy(activity);
	}

	@Override
	public boolean logout(Activity activity) {
		// Returns false without contacting the SDK.
		return false;
	}

	@Override
	public void onStart(Activity activity) {
		
	}

	@Override
	public void onRestart(Activity activity) {
		YaYaWan.getInstance().onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		YaYaWan.getInstance().onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		YaYaWan.getInstance().onPause(activity);
	}
	
	@Override
	public void onStop(Activity activity) {
		YaYaWan.getInstance().onStop(activity);
	}

}
