/*
 * Adapts the Pada game SDK to the common ChannelSdk interface. init must run first, because it
 * creates padaManager, which login and pay use. login and pay hand results to PadaLoginListener
 * and PadaPayListener, each given this adapter. login also stamps the static loginTime that the
 * extended-data worker turns into online seconds.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Handler;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CommonSdkUtils;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.pada.gamesdk.PadaSDKManager;
import com.pada.padasf.sdk.entry.PadaOrderInfo;

/**
 * 帕达渠道Sdk
 */
public class PadaSdkAdapter implements ChannelSdk {
	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Shared with ExtendDataRunnable2, which subtracts it from the current time; it stays 0 until
	 * login runs.
	 */
	static long loginTime=0;
	/**
	 * Read by ExtendDataRunnable2, which skips the report while this is null or empty.
	 */
	String uid=null;
	private PadaSDKManager padaManager = null;
	String[] keyIds;
	private String serverUrl="http://api.gameplatform.example/platform_api/";
	/**
	 * Uses the stored activity and callback, so init must have set the callback first.
	 */
	void notifyResult(int result){
		LoginManager.notifyLoginResult(activity,callBack, result);
	}

	@Override
	public void pay(final Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity=activity;
		double money=CommonSdkUtils.divideWithDefaultScale(chargeInfo.getAmount(), 100);
		// The cast to int drops any fraction of the scaled amount used as the item count.
		int size=(int) CommonSdkUtils.multiply2(money, chargeInfo.getRate());
		PadaOrderInfo orderinfo = new PadaOrderInfo();
		orderinfo.setItemName(chargeInfo.getProductName());
		orderinfo.setItemCode(chargeInfo.getProductId()+"");
		orderinfo.setItemCount(size);
		// For example, an amount of 600 gives an order value of 60.
		orderinfo.setValue(chargeInfo.getAmount()/10);
		orderinfo.setCpOrderId(chargeInfo.getOrderId());
		// Passes serverUrl with pada_notify.php appended as the callbackurl entry of the extra
		// info.
		orderinfo.setExInfo("callbackurl="+serverUrl+"pada_notify.php");
		padaManager.padaPay(activity, orderinfo, new PadaPayListener(this));
	}

	@Override
	public void submitExtendData(final Activity activity,
			final CommonSdkExtendData extendData) {
		// Each call starts a new thread, so the report and its Looper setup stay off the caller's
		// thread.
		Thread thread=new Thread(new ExtendDataRunnable2(this, extendData, activity));
		thread.start();

	}
	
	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack callBack) {
		this.activity=activity;
		this.callBack=callBack;
		keyIds= PhoneInfoUtil.getKeyId(activity);//字符串数组 0AppId 1key
		if(null != info && null !=keyIds){
			System.out.println("data="+keyIds[0]);
			//1.Pada初始化
			padaManager = PadaSDKManager.init(activity);
			// Integer.parseInt throws NumberFormatException if the first entry is not a decimal
			// integer.
			padaManager.initialAppInfo(Integer.parseInt(keyIds[0]), keyIds[1], (short) 10001);
			callBack.initOnFinish("初始化成功", 0);
		}else
			callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空",-1);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity=activity;
		// switchAccount calls login, so it also resets isFirst and restarts the online-time count.
		PhoneInfoUtil.isFirst=true;
		//设置启动游戏时间
		loginTime=System.currentTimeMillis();
		DebugLog.logDebug("登陆开始");
		padaManager.padaLogin(activity, new PadaLoginListener(this));

	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean isActive) {

	}

	@Override
	public void setDebugMode(boolean isLogEnabled) {

	}

	@Override
	public boolean exit(Activity activity) {
		return false;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity=activity;
		login(activity, loginInfo);
	}

	@Override
	public boolean hasExitView(Activity activity) {
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity=activity;
		return false;
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}
	
	@Override
	public void onDestroy(Activity activity) {
		this.activity=activity;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity=activity;
		return false;
	}
	
	private Handler handler=new UserLegitHandler(this);
	
}
