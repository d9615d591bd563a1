/*
 * Channel adapter that connects the TMGameSDK to the ChannelSdk interface. init reads the app and
 * CP ids through PhoneInfoUtil and keeps the activity and callback. login then passes those ids to
 * the SDK's initSDK, SdkInitListener starts the real login, and LoginListener stores the account
 * and sets the static uid. pay builds a PayerInfo and reports the result through PayListener. init
 * must run before login, because login sends the cpId and appId fields that init fills in.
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
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.tmgame.TMCallBackListener;
import com.tmgame.TMGameSDK;
import com.tmgame.bean.GameParamInfo;
import com.tmgame.bean.PayerInfo;
import com.tmgame.utils.TMOrientation;

public class TianwanSdk implements ChannelSdk
{

	private final String channelName = "tianwan";
	private String appId;
	private String cpId;
	private boolean landScape;
	/**
	 * Set by init and read by the listener classes, which report login and charge results through
	 * it.
	 */
	CommonSdkCallBack callBack;
	String loginName;
	String loginKey;
	Activity activity;
	/**
	 * Static and therefore shared across instances; it stays empty until a login succeeds, and
	 * submitExtendData skips uploads while it is empty.
	 */
	static String uid;
	static long loginTime;

	@Override
	public void setDebugMode(boolean isDebug)
	{
		if (isDebug)
		{
			DebugLog.enabled = true;
		} else
		{
			DebugLog.enabled = false;
		}
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo mInfo, Activity activity)
	{

		return null;
	}

	/**
	 * 初始化
	 */
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack)
	{
		this.activity = activity;
		this.callBack = callBack;
		landScape = initInfo.isLandScape();
		TMGameSDK.defaultSDK().setOrientation(TMOrientation.LANDSCAPE);
		this.appId = PhoneInfoUtil.getAppId(activity) + "";
		DebugLog.logDebug("初始化参数" + appId);
		int cpid = PhoneInfoUtil.getCPID(activity);

		// A CP id of 0 reports failure with code -1 and leaves cpId unset. Any other value is
		// stored as a string and reported as success with code 0.
		if (cpid == 0)
		{
			callBack.initOnFinish("初始化失败,cpid为空", -1);
		} else
		{
			this.cpId = cpid + "";
			DebugLog.logDebug("初始化参数cpid-" + cpId+"---appid--"+appId);
			callBack.initOnFinish("初始化成功", 0);
		}

	}

	/*******************
	 * 用户登录接口
	 ********************/
	final void startLogin(Activity activity)
	{

		TMCallBackListener loginListener = new LoginListener(this);

		TMGameSDK.defaultSDK().login(activity, loginListener);
	}

	/**
	 * 登陆失败
	 */
	void onLoginFailed()
	{
		LoginManager.notifyLoginResult(activity, callBack,
				-1);
	}

	/**
	 * 角色数据上传
	 */
	@Override
	public void submitExtendData(Activity activity, final CommonSdkExtendData extendData)
	{
		// Role data is uploaded on a new thread, and only after a login has set uid.
		if (!TextUtils.isEmpty(uid))
		{
			// 在子线程中上传
			Thread t = new Thread(new TianwanExtendDataTask(this, activity, extendData));
			t.start();
		}
		
	}

	/**
	 * 登入
	 */
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo)
	{
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		GameParamInfo info = new GameParamInfo();
		info.setCpId(cpId);
		info.setAppId(appId);
		
		if(landScape){
			TMGameSDK.defaultSDK().setOrientation(TMOrientation.LANDSCAPE);
		}else{
			TMGameSDK.defaultSDK().setOrientation(TMOrientation.PORTRAIT);
		}
		
		// This call only initializes the SDK. The login screen opens from SdkInitListener once
		// initialization returns status 100.
		TMGameSDK.defaultSDK().initSDK(activity, false, info,
				new SdkInitListener(this));

	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean hasFocus)
	{
	}

	@Override
	public boolean showUserCenter(Activity activity)
	{
		this.activity = activity;
		return false;
	}

	@Override
	public boolean hasExitView(Activity activity)
	{

		return false;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo)
	{
		this.activity = activity;
		// Switching accounts reruns the whole initialize-then-login sequence.
		this.login(activity, loginInfo);

	}

	@Override
	public boolean logout(Activity activity)
	{
		this.activity = activity;
		return false;
	}

	@Override
	public boolean exit(Activity activity)
	{
		this.activity = activity;
		return false;
	}

	/*********************
	 * 充值接口
	 *************************/
	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo)
	{
		this.activity = activity;

		doPay(activity, chargeInfo);

	}

	protected void doPay(Activity activity, CommonSdkChargeInfo chargeInfo)
	{
		PayerInfo info = new PayerInfo();
		info.setServerId(Integer.valueOf(chargeInfo.getServerId()));
		info.setSubject(PhoneInfoUtil.getGameName(this.activity)); 
		info.setUnit(chargeInfo.getProductName());
		info.setCpInfos(chargeInfo.getOrderId());
		info.setServerId(1);
		info.setBody("游戏简介");                  

		// The amount is divided by 100 before it is sent. A quotient at or below zero is sent as
		// 0: for example, -500 gives -5, which is sent as 0.
		if ((chargeInfo.getAmount() / 100) <= 0)
		{
			info.setAmount(0);
		} else
		{
			info.setAmount((chargeInfo.getAmount() / 100));
		}

		info.setTimes(10);

		TMGameSDK.defaultSDK().pay(activity, info, new PayListener(this));
	}

	@Override
	public void onDestroy(Activity activity)
	{
		
		TMGameSDK.defaultSDK().exitSDK(activity);

	}

}
