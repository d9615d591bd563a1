/*
 * Adapts the FHSDK channel library to the ChannelSdk interface: each entry point stores the latest
 * Activity, then forwards to FHSDK with a callback object that holds this instance. init records
 * the result callback that reportCode and StateHandler later use for login results, and login
 * stamps the static loginTime that DoudouReportTask subtracts when reporting play time. Extended
 * data is sent on a new thread per submission, while showUserCenter, hasExitView and exit only
 * store the activity and return false.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.fh.gameplus.FHSDK;

/**
 *	粉红SDK
 */
public class FhSdk implements ChannelSdk{
	
	/**
	 * Created along with the instance, so it binds to the Looper of the constructing thread;
	 * StateHandler reads userId, activity and callBack from this object.
	 */
	private Handler handler = new StateHandler(this);
	
	
	
	String userId = null;
	String ticket = "";
	
	CommonSdkCallBack callBack;
	Activity activity;
	 
	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	
	/**
	 * Passes a result code to LoginManager with the stored activity and callback, so init must
	 * have run first for callBack to be set.
	 */
	void reportCode(int oper){
		LoginManager.notifyLoginResult(activity, callBack, oper);
	}

	
	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		com.fh.gameplus.FHSDK.getInstance().pay(activity, chargeInfo.getOrderId(), chargeInfo.getServerId(), chargeInfo.getProductId(), PhoneInfoUtil.getAppId(activity)+"", new PayCallback2(this));
	}
	
	static long loginTime = 0; 

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		new Thread(new DoudouReportTask(this,extendData,activity)).start();
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack initCallBack) {
		// Activity and callback are stored before validation, so they are kept even when init
		// finishes with -1.
		this.activity = activity;
		this.callBack = initCallBack;
		int merchant = PhoneInfoUtil.getAppId(activity);
		if(initInfo == null){
			initCallBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
			return ;
		}
		// An app id of 0 from getAppId is treated as missing configuration.
		if(merchant == 0){
			initCallBack.initOnFinish("初始化失败,参数为空", -1);
			return ;
		}
		FHSDK.getInstance().initialize(activity, merchant+"", new FhInitCallback(this,initCallBack));
	}

	

	@Override
	public void setFlowViewVisible(Activity activity, boolean isLogout) {
		this.activity = activity;
	}

	@Override
	public void setDebugMode(boolean isDebug) {
		/* null impl */
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		FHSDK.getInstance().logout(activity, new FhReloginCallback(this, loginInfo));
	}
	

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		FHSDK.getInstance().destroy(activity);
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		// Returns true immediately; the actual outcome arrives later through LogoutCallback2.
		FHSDK.getInstance().logout(activity, new LogoutCallback2(this));
		return true;
	}

	/**
	 * activity 登录接口 用于 activity 进入游戏加载页面时处理Activity 横竖屏逻辑
	 */
	@Override
	public void login(Activity mContext, CommonSdkLoginInfo loginInfo) {
		this.activity = mContext;
		// 标记场景：游戏加载页面
		PhoneInfoUtil.isFirst = true;
		// 记录登录时间
		loginTime = System.currentTimeMillis();
		int decision = mContext.getResources().getConfiguration().orientation;
		// Any orientation other than portrait, including an undefined one, is passed to FHSDK as
		// false.
		boolean isPortrait = Configuration.ORIENTATION_PORTRAIT ==  decision;
		// 登录时带入屏幕方向
		com.fh.gameplus.FHSDK.getInstance().login(mContext, isPortrait, new LoginCallback2(this));
	}

}
