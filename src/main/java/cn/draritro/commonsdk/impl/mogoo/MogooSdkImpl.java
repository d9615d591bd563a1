/*
 * Adapts the Mogoo channel SDK to the common ChannelSdk interface. init reads the app id and key,
 * starts the channel and registers the login, logout and switch-account listeners. login, pay,
 * logout and exit then call the channel instance, and the listener classes send results back
 * through the shared callBack field. A finished login goes through onLoginResult, which stores the
 * user id in the static mid and hands a session JSON to LoginManager. init must run first, because
 * the later calls use the appId, appKey and callBack it sets.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Bundle;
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
import cn.draritro.commonsdk.util.ToastUtil;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.common.PaymentTO;
import com.mogoo.mg.Mogoo;
import com.mogoo.utils.Util;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MogooSdkImpl implements ChannelSdk {

	/**
	 * Set by init from the key pair and reused by login, pay, logout and exit.
	 */
	String appId;
	String appKey;
	/**
	 * Shared with the listener classes, which report init, login, logout, charge and exit results
	 * through it.
	 */
	CommonSdkCallBack callBack;
	/**
	 * Last activity passed in; onLoginResult and notifyResult read it.
	 */
	private Activity activity;
	/**
	 * Channel user id from the last completed login; being static, it is shared by every instance.
	 */
	static String mid;
	static long loginTime = 0;//登录开始的时间
	@Override
	public void init(Activity activity, CommonSdkInitInfo mSdkInfo,
			CommonSdkCallBack pCallBack) {
		this.activity = activity;
		this.callBack = pCallBack;
		// Index 0 holds the app id and index 1 the key.
		String[] appIdWithKey=PhoneInfoUtil.getKeyId(activity);
		appId=appIdWithKey[0]+"";
		appKey=appIdWithKey[1];
		DebugLog.logDebug("appid = "+appId);
		DebugLog.logDebug("appkey = "+(TextUtils.isEmpty(appKey) ? "" : "***"));
		// An empty id or key ends init with a failure result before the channel SDK is started or
		// any listener is registered.
		if(TextUtils.isEmpty(appId)||TextUtils.isEmpty(appKey)){
			pCallBack.initOnFinish("初始化失败", -1);
			return;
		}
		//设置是否横屏，true=横屏，false=竖屏
		MGBaseAbstract.getInstance(Mogoo.class, activity, appIdWithKey[0]+"", appIdWithKey[1]).mgInit(activity, mSdkInfo.isLandScape(), new InitCallbackListener2(this, pCallBack));
		/**
		 * 这里设置SDK监听事件，可以根据用户登录后，不同的状态
		 * 方便做出回应。
		 */
    	MGBaseAbstract.getInstance(Mogoo.class, activity, appIdWithKey[0]+"", appIdWithKey[1]).setMgLoginListener(new LoginListener5(this));
    	
    	// Logout results arrive through LogoutListener2, which calls callBack.logoutOnFinish.
    	MGBaseAbstract.getInstance(Mogoo.class, activity, appIdWithKey[0]+"", appIdWithKey[1]).setMgLogoutListener(new LogoutListener2(this));
    	
    	// Account switches report just like logins, through SwitchAccountListener.
    	MGBaseAbstract.getInstance(Mogoo.class, activity, appIdWithKey[0]+"", appIdWithKey[1]).setMgSwitchAccountListener(new SwitchAccountListener(this));
	}
	/**
	 * 设置sdk是否显示调试log
	 */
	@Override
	public void setDebugMode(boolean debugMode) {
		
	}

	/**
	 * 登录
	 */
	@Override
	public void login(Activity activity, CommonSdkLoginInfo mSdkInfo) {
		this.activity = activity;
		// Stored in the static loginTime; this class only writes it.
		loginTime = System.currentTimeMillis();//获取当前时间戳，用来作为登录时间的判断
		PhoneInfoUtil.isFirst=true;
		String[] appIdWithKey=PhoneInfoUtil.getKeyId(activity);
		// A null key array stops with a toast; the login call itself uses the appId and appKey
		// stored by init.
		if(appIdWithKey==null){
			ToastUtil.show(activity, "参数配置错误");
			return;
		}
		MGBaseAbstract.getInstance(Mogoo.class, activity, appId, appKey).mgLogin(activity);
	}

	/**
	 * 充值
	 */
	@Override
	public void pay(Activity activity, CommonSdkChargeInfo mChargeInfo) {
		this.activity = activity;
		doPay(this.activity, mChargeInfo);
	}

	/**
	 * 是否支持切换账号
	 */
	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		// Returning false tells the caller that no user center is shown.
		return false;
	}

	/**
	 * 切换账号
	 */
	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo mLoginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();//获取当前时间戳，用来作为登录时间的判断
		// Switching reuses the normal login call, which sets loginTime again, so its result comes
		// back the same way a login's does.
		this.login(activity, mLoginInfo);
	}

	/**
	 * 是否支持退出对话框
	 */
	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		// Returning false reports that the channel supplies no exit view.
		return false;
	}

	/**
	 * 退出sdk
	 */
	@Override
	public void onDestroy(Activity activity) {
		String[] appIdWithKey=PhoneInfoUtil.getKeyId(activity);
		// Reads the key pair again instead of using the fields, and skips the channel teardown
		// when it is null.
		if(appIdWithKey!=null){
			MGBaseAbstract.getInstance(Mogoo.class, activity, appIdWithKey[0], appIdWithKey[1]).mgDestroy(activity);
		}
	}

	/**
	 * 登出，仅渠道做出登出动作，前端退出游戏在游戏前端处理
	 * @param activity  游戏当前activity
     */
	@Override
	public boolean logout(Activity activity){
		//注销操作
		MGBaseAbstract.getInstance(Mogoo.class, activity, appId, appKey).mgLogout(activity);
		// Returns true at once; the real outcome arrives later through LogoutListener2.
		return true;
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		// The exit result goes to ExitGameCallbackListener, which reports through
		// callBack.exitViewOnFinish.
		MGBaseAbstract.getInstance(Mogoo.class, activity, appId, appKey).mgExitGame(activity, new ExitGameCallbackListener(this));
		return true;
	}

	/**
	 * 提交游戏角色信息
	 */
	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// The submission runs on a new thread, so SendGameInfoTask does its work off the calling
		// thread.
		new Thread(new SendGameInfoTask(this, activity, data)).start();
	}




	/**
	 * 执行充值
	 * @param activity
	 * @param mCAInfo
	 */
	protected void doPay(Activity activity, CommonSdkChargeInfo mCAInfo) {
		// Checks only that the key pair is configured; the payment call uses the stored appId and
		// appKey.
		String[] appIdWithKey=PhoneInfoUtil.getKeyId(activity);
		if(appIdWithKey==null){
			ToastUtil.show(activity, "参数配置错误");
			return;
		}
		//实例化 PaymentTO
		PaymentTO paymentTO = new PaymentTO();
		// 玩家ID       //平台SDK唯一识别用户身份
		paymentTO.uid = Util.getValueFromSharedPreferencesSave("mg_prefix_mid", activity);                                           
		// 玩家名称     //用户名称
		paymentTO.usn = Util.getValueFromSharedPreferencesSave("mg_prefix_username", activity);                                       
		// 游戏ID
		paymentTO.gid = Util.getValueFromSharedPreferencesSave("mg_prefix_gameid", activity);                                          
		// 服务器ID
		paymentTO.sid = "1";                                                
		// 透传参数
		paymentTO.eif = URLEncoder.encode(mCAInfo.getCallBackInfo());                                            
		// 角色名称      //用户游戏角色名称
		paymentTO.nickname = URLEncoder.encode(mCAInfo.getRoleName());
		// 是否固定计费   //0表示动态计费，1表示固定计费
		if((mCAInfo.getAmount() / 100) == 0) 
			paymentTO.fixedmoney = "0";
		else
			paymentTO.fixedmoney = "1";
		// 实际价格      //单位为元
		paymentTO.paymoney = (mCAInfo.getAmount() / 100)+"";
		// 商品ID
		paymentTO.produceId = mCAInfo.getProductId();
		// 商品名称
		paymentTO.produceName = mCAInfo.getProductName(); 
		// 商品数量
		paymentTO.count = "1";  

		// The payment object carries the user id, name and game id read from the channel's saved
		// preferences, a fixed server id "1" and count "1", and URL-encoded callback info and role
		// name. paymoney is the amount divided by 100 (the 元 unit), and fixedmoney is "0" only
		// when that quotient is zero. The result returns through PaymentCallbackListener.
		MGBaseAbstract.getInstance(Mogoo.class, activity, appId, appKey).mgPayment(activity, paymentTO, new PaymentCallbackListener(this));
	}

	/**
	 * 获取订单编号
	 * @param mCAInfo
	 * @param activity
	 * @return
	 */
	@Override
	public String getChargeOrder(CommonSdkChargeInfo mCAInfo, Activity activity) {
		// Returns null; no order number is made here.
		return null;
	}

	/**
	 * 将返回的信息组合成cp需要的格式
	 * @param mLoginInfo
	 */
	void onLoginResult(Bundle mLoginInfo){
		// A Bundle without mg_prefix_mid leaves mid null.
		mid = mLoginInfo.getString("mg_prefix_mid");
		
		// The session JSON holds mid, token, channel and game id. It is stored in
		// CommonBackLoginInfo with hasCheck reset to false.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mid", mid);
			String token = mLoginInfo.getString("mg_prefix_token");
			jsonObject.put("token", token);
			jsonObject.put("channel", "mogoo");
			jsonObject.put("game_id", PhoneInfoUtil.getGameId(activity));
			CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
			CommonBackLoginInfo.getInstance().hasCheck = false;
		} catch (JSONException e1) {
			// A JSON failure is only printed; the account login below still runs.
			e1.printStackTrace();
		}
		// Logs in to the common account system with mid, an empty second argument and channel name
		// mogoo, reporting to callBack.
		LoginManager.loginWithAccountAndGame(activity, mid, "", "mogoo", callBack);
	}
	/**
	 * 返回登陆信息
	 * @param flag
	 */
	void notifyResult(int flag){
		// The listeners pass flag 2 for a cancel and -1 for an error.
		LoginManager.notifyLoginResult(activity, callBack, flag);
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean hasFocus) {
		
	}

}
