/*
 * Adapts the ChannelSdk interface to LwService. init passes the app id to LwService and stores the
 * game callback. login opens the login view, whose listener copies account fields from the
 * returned JSON into this object and hands off to LoginManager. pay then builds its request from
 * those stored fields. init must run before login, or the listener reports to a null callback, and
 * login must succeed before pay, or code and registTime are null. Every entry point records the
 * latest Activity so listeners and helpers use the current one.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lewanduo.sdk.service.LwService;
import com.lewanduo.sdk.util.PromptManager;
import com.lewanduo.sdk.util.RoundView;
import com.lewanduo.sdk.view.LoginView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LewanSdk implements ChannelSdk
{
 
	/**
	 * Filled only by LewanLoginListener.onLoginSuccess; pay sends code, and setFlowViewVisible
	 * uses userId to tell whether a login has completed.
	 */
	String code;
	String userId;
	private String registTime;
	private String password;
	private String channelId;
	
	Activity activity;
	CommonSdkCallBack callBack;
	
	// 登录开始时间（毫秒）
	static long startTime = 0;
	
	@Override
	public void setFlowViewVisible(Activity activity, boolean isVisible)
	{
		this.activity = activity;
		
		// Before a successful login userId is null, so the floating view is neither shown nor
		// hidden.
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		
		if (isVisible) {
			RoundView.getInstance(activity).showRoundView();
		}else {
			RoundView.getInstance(activity).dismissRoundView();
		}
	}
	
  /**
   * 登陆结果回调
   */
  public class LewanLoginListener implements LoginView.LoginStateInfo{  
	  
	@Override
	public void onLoginSuccess(String result)
	{
		DebugLog.logDebug("登录成功回调");
		try
		{
			// Every getString throws JSONException on a missing key, which drops to the outer
			// catch and reports login failure -1.
			JSONObject json = new JSONObject(result);
			code = json.getString("code");
			userId = json.getString("userId");
			// userName is read only so that a missing key still fails the parse.
			json.getString("userName");
			registTime = json.getString("registTime");
			password = json.getString("password");
			String token = json.getString("token");
			channelId = json.getString("channelId");
			
			JSONObject sessionData = new JSONObject();
			try
			{
				sessionData.put("app_id", PhoneInfoUtil.getAppId(activity) + "");
				sessionData.put("code", code);
				sessionData.put("password", password);
				sessionData.put("token", token);
				sessionData.put("channelId", channelId);
				sessionData.put("channel", "lewan");
				sessionData.put("game_id", PhoneInfoUtil.getGameId(activity));
				
				CommonBackLoginInfo.getInstance().setSessionData(sessionData);
				// hasCheck is set together with the session data, so LoginManager receives both
				// channel and game ids along with the lewan token.
				CommonBackLoginInfo.getInstance().hasCheck = true;

				LoginManager.loginWithAccountAndGame(activity, userId, "", "lewan", callBack);
			} catch (JSONException e)
			{
				e.printStackTrace();
			}

		} catch (JSONException e)
		{
			// Any parse failure is reported as -1, the same code as onLoginFailed, while a cancel
			// reports 2.
			LoginManager.notifyLoginResult(activity, callBack, -1);
		}

	}

	@Override
	public void onLoginFailed(String failedMsg) {
		LoginManager.notifyLoginResult(activity, callBack, -1);
		DebugLog.logDebug("登录失败回调,错误信息=" + failedMsg);
	}

	@Override
	public void onLoginCancel() {
		DebugLog.logDebug("登录取消");
		LoginManager.notifyLoginResult(activity, callBack, 2);
	}

  }
  @Override
  public void login(Activity activity, CommonSdkLoginInfo loginInfo)
  {
	  this.activity = activity;
	  // The time is stored statically and shared by all instances, so a later report can compute
	  // how long the player took since this login started.
	  PhoneInfoUtil.isFirst =true;
	  startTime = System.currentTimeMillis();
	  DebugLog.logDebug("登陆开始");
	  LwService.getInstance().goToLogin(new LewanLoginListener());
  }

  @Override
  public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack)
  {
	  this.activity = activity;
	  this.callBack = callBack;
	  
	  // Each failure path calls initOnFinish once and returns, so LwService is never started
	  // without an app id.
	  if (initInfo == null) {
		  callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
		  return;
	  }
		// 检查初始化参数
		if (PhoneInfoUtil.getAppId(activity) == 0) {
			callBack.initOnFinish("初始化失败,参数为空", -1);
			return;
		}
		
		HashMap<String, String> params = new HashMap<String, String>();
	    params.put("app_id", PhoneInfoUtil.getAppId(activity) + "");
	    LwService.getInstance().init(activity, params);
	  
	  // Success is reported right after LwService.init returns, without waiting for any callback
	  // from it.
	  callBack.initOnFinish("初始化成功", 0);
  }

  

  @Override
  public void pay(Activity act, CommonSdkChargeInfo chargeInfo)
  {
	  this.activity = act;
	  
	  HashMap params = new HashMap();
	  params.put("app_id", PhoneInfoUtil.getAppId(activity) + "");
	  
	  // code and registTime come from the last successful login and are null if none happened.
	  params.put("code", code);
	  params.put("rolename", chargeInfo.getRoleName());
	  params.put("serverId", chargeInfo.getServerId());
	  params.put("expandMsg", PhoneInfoUtil.getAppId(act) + "");
	  params.put("gamePrivateKey", PhoneInfoUtil.getGamePrivateKey(this.activity) + "");
	  params.put("lewanPublicKey", PhoneInfoUtil.getGamePublicKey(this.activity) + "");
	  params.put("gameUserCreateTime", registTime);
	  params.put("gameProductName", chargeInfo.getProductName());
	  String payResultNoticeUrl = "http://paynotify.example/?channel=lewan&ac=notify&game_id="+PhoneInfoUtil.getGameId(activity);
	  params.put("gameBackUrl", payResultNoticeUrl);
      params.put("testOrOk", "ok");
      
      // A zero amount is sent as mode 0 with money 0. Otherwise the amount is divided by 100 under
      // mode 1, so an amount of 600 sends 6.
      if (chargeInfo.getAmount() == 0) {
      	params.put("gamePayMod", "0");
      	params.put("gamePayMoney", chargeInfo.getAmount());
      }else {
      	params.put("gamePayMod", "1");
      	params.put("gamePayMoney", chargeInfo.getAmount() / 100);
      }
      
      params.put("gameOrderId", chargeInfo.getOrderId());

      // 日志中不输出私钥
      HashMap logParams = new HashMap(params);
      // The log map is a separate copy, so removing the private key here leaves the key in the
      // params sent to goToYBALPay.
      logParams.remove("gamePrivateKey");
      DebugLog.logDebug("LwService.getInstance().goToYBALPay" + logParams);
      LwService.getInstance().goToYBALPay(params, new LewanPayCallbackAdapter(this));
  }

  @Override
  public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity)
  {
    return null;
  }
  
  @Override
  public boolean exit(Activity act)
  {
	  this.activity = act;
	  // Returns true so the caller treats the exit prompt as handled here. The result reaches
	  // ExitDialogListener2.
	  PromptManager.showExitSystem(activity, new ExitDialogListener2(this));// 退出游戏
	  return true;
  }
  

  
  @Override
  public boolean logout(Activity activity)
  {
	  this.activity = activity;
     // Logout, user center and exit-view support are not offered, so each of these returns false
     // after recording the activity.
     return false;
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
	  this.activity = activity;
	return false;
  }
  @Override
  public void onDestroy(Activity activity)
  {
	  this.activity = activity;
	  // Removes the floating round view tied to this activity when it is destroyed.
	  RoundView.getInstance(activity).removeView();
  }
  @Override
  public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo)
  {
	  this.activity = activity;
	  // Switching accounts runs the full login flow again, which also resets startTime.
	  login(activity, loginInfo);
  }
  @Override
  public void setDebugMode(boolean isDebug) {
	  
  }
  @Override
  public void submitExtendData(Activity activity, CommonSdkExtendData data)
  {
	  // Reporting runs on a new thread for each call, so the caller's thread is not blocked.
	  new Thread(new ServerInfoReporter(this, data, activity)).start();
  }

  CommonSdkCallBack getGameCallBack() {
	  return callBack;
  }

  /**
   * Returns 0 until login has been called at least once.
   */
  static long getLoginTime() {
	  return startTime;
  }

  String getUserId() {
	  return userId;
  }

  String getCode() {
	  return code;
  }

  Activity getContext() {
	  return activity;
  }
}
