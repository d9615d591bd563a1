/*
 * Connects a game to the common SDK through static state only. initSDK stores the Activity and the
 * game's settings, starts the SDK, and registers a lifecycle callback that forwards Activity
 * events to the SDK manager. Login results are turned into an access token by getAccessToken,
 * which sends the r_ request fields to the developer's oauth login server and records the login
 * flags, the user id prefix and the user type. UI work such as exit, toolbar, relogin and destroy
 * is posted to the main thread through PluginWrapper. initSDK must run first, since many calls
 * cast mContext to Activity.
 */
package com.peltetra.framework;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;

import com.peltetra.Util.SdkHttpListener;

import java.util.Hashtable;

import org.json.JSONObject;

public class KKKWanWrapper {
	final static String TAG = KKKWanWrapper.class.getSimpleName();

	private static final String SDK_SERVER_NAME = "kkkwan";
	private static final String PLUGIN_ID = "100103";
	private static final String PLUGIN_VERSION = "2.1.2_3.2";
	private static final String SDK_VERSION = "3.2";
	private static final String channel = "3Kwan";

//  记录SDK初始化是否成功
	static boolean sIsInited = false;
	/**
	 * Set true only after a token exchange succeeds; reLogin checks it, so the relogin view
	 * appears only for a user who already logged in during this process.
	 */
	private static boolean sIsReLogin = false;
	static boolean sIsLogined = false;

	public static Object getInstance;

	/**
	 * Starts empty and is replaced by the server's pid_prefix when a token exchange succeeds;
	 * getUserIDWithPrefix puts it in front of sUid.
	 */
	private static String userIDPrefix = "";
	private static String userType = "";

	/**
	 * 登录请求字段
	 */
	private static String r_sdkserver_name = SDK_SERVER_NAME;
	/**
	 * Unlike their private neighbours, r_token, r_login_time and r_ext1 are visible to the
	 * package, so other classes in it can fill them before getAccessToken turns them into the
	 * request JSON.
	 */
	static String r_token = "";
	private static String r_refresh_token = "";
	private static String r_pid = "";
	private static String r_nickname = "";
	private static String r_userType = "1" ;
	private static String r_customData = "";
	static String r_login_time = "";
	private static String r_sign = "";
	private static String r_platform_sdk_data = "";
	static String r_ext1 = "";
	private static String r_ext2 = "";
	private static String r_ext3 = "";
	/**
	 * When true, the next onResume repeats the token exchange and then clears the flag. It is a
	 * boxed Boolean that gets unboxed on read, so it must never hold null.
	 */
	static Boolean isChangeUser = false;

	private static boolean mDebug;
	private static String mProductName;
	/**
	 * Parsed from the "Rate" entry in initSDK, and forced to 1 when the manifest platform channel
	 * id reads 97.
	 */
	private static int mRate;
	private static String mAllowPayDes;
	private static boolean mAllowPay;
	/**
	 * getAccessToken copies this into r_pid, so it must hold the current user id before that call.
	 * getUserIDWithPrefix appends it to the prefix.
	 */
	static String sUid;
	static String timestamp;
	static String sign;

	/**
	 * Holds the Activity passed to initSDK. It stays null until initSDK runs, and it must be an
	 * Activity because many calls cast it.
	 */
	static Context mContext;
	static IPayCallback mIPayCallback;
	static ILoginCallback mILoginCallback;

	
	/**
	 * Clears both flags first, then releases the SDK, finishes the Activity and ends the process
	 * with System.exit. This is a final teardown, not a reset that allows another initSDK.
	 */
	public static void destroy() {

		Runnable r = new Runnable() {
			public void run() {
				Log.d(TAG,"Destroy_start");
				sIsInited = false;
				sIsLogined = false;
				CommonSdkManger sdkmanage = CommonSdkManger.getInstance();
				sdkmanage.DoRelease((Activity)mContext);
				((Activity) mContext).finish();
				System.exit(0);
				Log.e(TAG,"Destroy_end");
			}
		};
		PluginWrapper.runOnMainThread(r);
	}

	/**
	 * Joins the SDK's platform id and channel id with an underscore, e.g. platform 79 and channel
	 * 1005 give "79_1005". Both ids come from the running SDK; the manifest variant below needs no
	 * SDK state.
	 */
	public static String getPlatformCustomChannelId()
	{

		String platiId  = getPlatformChannelId();
		Log.d(TAG, "xy---->getPlatformChannelId2" + platiId );
		CommonSdkManger sdkManger = CommonSdkManger.getInstance();
		String kkkId = sdkManger.getKKKChanleId(mContext);
		return platiId + "_" + kkkId;
	}

	public static String getPlatformCustomChannelIdFromManifest(Context context)
	{

		String platiId  = getPlatformChannelIdFromManifest(context);
		String kkkId = getChanleIdFfomManifest(context);
		return platiId + "_" + kkkId;
	}

	public static String getChanleId(){
		CommonSdkManger sdkManger = CommonSdkManger.getInstance();
		String str = sdkManger.getKKKChanleId(mContext);
		return  str;
	}

	/**
	 * Reads the channel id from the application's meta-data instead of from the SDK. It returns ""
	 * only when the package lookup fails.
	 */
	public static String getChanleIdFfomManifest(Context context) {
		String result = "";
		try {
			PackageManager pm = context.getPackageManager();
			String pkgName = context.getPackageName();
			ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
			Bundle mateData = appInfo.metaData;
			// Bundle.getInt yields 0 when the key is missing or is not an int, so a missing entry
			// gives "0" rather than "".
			int key = mateData.getInt("3KWAN_ChanleId");
			result = key + "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Shows the SDK exit view for every platform channel id except "79". sinaExit tests the
	 * opposite condition, so for any id exactly one of the two shows the view.
	 */
	public static void exit(){
		Runnable r = new Runnable() {
			public void run() {
		String str = getPlatformChannelId();
		boolean isPlati = str.equals("79")? true:false;
		if(!isPlati){
			CommonSdkManger sdkManger = CommonSdkManger.getInstance();
			sdkManger.ShowExitView((Activity)mContext);
		}
		  }
		};
		PluginWrapper.runOnMainThread(r);
	}
	public static void sinaExit(){
		Runnable r = new Runnable() {
			public void run() {
         String str = getPlatformChannelId();
		boolean isPlati = str.equals("79")? true:false;
        if(isPlati){
        	CommonSdkManger sdkManger = CommonSdkManger.getInstance();
        	sdkManger.ShowExitView((Activity)mContext);
        }
		  }
		};
		PluginWrapper.runOnMainThread(r);
	}
	/**
	 * Same lookup as getChanleIdFfomManifest but for the platform id key. initSDK uses it to apply
	 * the "97" override before the SDK is running.
	 */
	public static String getPlatformChannelIdFromManifest(Context context) {
		String result = "";
		try {
			PackageManager pm = context.getPackageManager();
			String pkgName = context.getPackageName();
			ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
			Bundle mateData = appInfo.metaData;
			int key = mateData.getInt("3KWAN_Platform_ChanleId");
			result = key + "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String getPlatformChannelId() {
		CommonSdkManger sdkManger = CommonSdkManger.getInstance();
		// The SDK returns an int, which is turned into text, e.g. 79 becomes "79", the form that
		// exit and sinaExit compare against.
		int str = sdkManger.getPlatformChanleId(mContext);
		return str + "";
	}

	/**
	 * 获取SDK服务器的名称
	 * 
	 * @return 返回SDK服务器的名称 SDK服务器的名称，例如 ppmobile,360
	 */
	public static String getSDKServerName() {
		return SDK_SERVER_NAME;
	}

	/**
	 * 获取对应插件的ID
	 * 
	 * @return 插件的ID 插件的唯一ID
	 */
	public static String getPluginId() {
		return PLUGIN_ID;
	}

	public static boolean getAllowPay() {
		return mAllowPay;
	}

	public static String getAllowPayDes() {
		return mAllowPayDes;
	}

	/**
	 * 获取插件的版本号
	 * 
	 * @return 插件的版本号，例如2.1_2.2
	 */
	public static String getPluginVersion() {
		return PLUGIN_VERSION;
	}

	/**
	 * 获取SDK的版本号
	 * 
	 * @return SDK的版本号
	 */
	public static String getSDKVersion() {
		return SDK_VERSION;
	}

	/**
	 * 获取是否重新登陆
	 * 
	 * @return boolean值，true重新登录，false点击登录
	 */
	public static boolean getIsReLogin() {

		return sIsReLogin;
	}

	/**
	 * 获取用户ID
	 * 
	 * @return String 用户ID
	 */
	public static String getUserID() {
		return r_pid;
	}

	/**
	 * 获取UseriD前缀
	 * 
	 * @return String 用户ID前缀，可以为null或空字符串
	 */
	public static String getUserIDPrefix() {
		return userIDPrefix;
	}

	public static String getUserIDWithPrefix() {
		return getUserIDPrefix() + sUid;
	}

	public static String getLoginUserType() {
		return userType;
	}

	/**
	 * 获取产品的Debug标志
	 * 
	 * @return boolean true or false
	 */
	public static boolean getDebug() {
		return mDebug;
	}

	/**
	 * 获取商品名称
	 * 
	 * @return String 商品名称
	 */
	public static String getProductName() {
		return mProductName;
	}

	/**
	 * 获取商品汇率
	 * 
	 * @return int 游戏中兑换比列
	 */
	public static int getRate() {
		return mRate;
	}

	/**
	 * 隐藏工具条
	 */
	public static void hideToolBar() {
		// Turns off the same flow view that onResume turns on, so the next resume shows it again.
		Runnable r = new Runnable() {
			public void run() {
				CommonSdkManger manger = CommonSdkManger.getInstance();
				manger.controlFlowView((Activity) mContext, false);
			}
		};

		PluginWrapper.runOnMainThread(r);
	}

	/**
	 * 显示工具条
	 * 
	 * @param place
	 *            显示方式。0为左上角。1为左中。2为左下角。3为右上角，4为右中，5为右下
	 */
	public static void showToolBar(int place) {

		// The place argument has no effect here; the view is only switched on, at whatever
		// position initSDK set through setLocation.
		Runnable r = new Runnable() {
			public void run() {
				CommonSdkManger manger = CommonSdkManger.getInstance();
				manger.controlFlowView((Activity) mContext, true);
			}
		};
		PluginWrapper.runOnMainThread(r);
	}

	/**
	 * 
	 * 插件初始化
	 * 
	 * @param activity
	 *            当前活动的Activity
	 */
	public static boolean initSDK(final Activity activity, Hashtable<String, String> cpInfo, ILoginCallback callback) {
		// Any later call returns true at once and keeps the first call's Activity, callback and
		// settings; its cpInfo is ignored.
		if (sIsInited == true) {
			return sIsInited;
		}
		mContext = activity;
		mILoginCallback = callback;
//		cpInfo 参数从游戏中获得
		
		boolean tempDebug = Boolean.valueOf(cpInfo.get("Debug"));
		
		
		// Boolean.valueOf gives true only for "true" in any letter case, so a missing or null
		// entry means pay is not allowed.
		mAllowPay = Boolean.valueOf(cpInfo.get("AllowPay"));
		mAllowPayDes = cpInfo.get("AllowPayDes");
		
		String orientationString = cpInfo.get("Orientation");
		String locationString = cpInfo.get("Location");
		// parseInt throws NumberFormatException when Rate is missing or not a number. This happens
		// before sIsInited is set, so init can be tried again.
		mRate = Integer.parseInt(cpInfo.get("Rate"));
		
		mProductName = cpInfo.get("ProductName");
		if(mProductName == null){
			mProductName = "钻石";
		}
		
		// This check runs after the cpInfo values and the default are applied, so for platform
		// channel "97" the fixed product name and a rate of 1 win.
		String channelId = getPlatformChannelIdFromManifest(mContext);
		boolean isPlati = channelId.equals("97")? true:false;
		if(isPlati){
			mProductName = "元钻石礼包";
			mRate = 1;
		}

		// switchLocation maps the six position names to 0 through 5 and returns -1 for anything
		// else, which becomes 1. For example "RIGHT_TOP" gives 3 and "TOP" gives -1, then 1.
		int tempInt = switchLocation(locationString);
		int tempLocation = tempInt == -1 ? 1:tempInt;
		
		
		// Only the exact string "landscape" selects landscape; null or any other value gives
		// portrait.
		boolean tempOri =  "landscape".equals(orientationString)?true:false;

		
		final CommonSdkInitInfo mSdkCallBackInfo = new CommonSdkInitInfo();
		mSdkCallBackInfo.setLocation(tempLocation);
		mSdkCallBackInfo.setLandScape(tempOri);
	
		mSdkCallBackInfo.setRate(mRate );
		mSdkCallBackInfo.setProductName(mProductName);
		mSdkCallBackInfo.setDebug(tempDebug);
		
		CommonSdkManger manger = CommonSdkManger.getInstance();
		CommonSdkCallBack commonSdkCallBack = new KKKWanWrapperCallback() {

			@Override
			public void onBack(int code) {

				switch (code) {
				// reLogin does nothing unless an earlier token exchange set sIsReLogin, so a first
				// launch goes straight on without a relogin view.
				case CommonSdkManger.INIT_SDK_SUCCESS:{
					UserKKKWan.LogUtils.e(TAG, "init_sdk_success");
						reLogin();
						break;
				}
				case CommonSdkManger.INIT_SDK_FAIL:
					UserKKKWan.LogUtils.e(TAG, "init_sdk_fail");
					break;
				case CommonSdkManger.SWITCH_USER:
					UserKKKWan.LogUtils.e(TAG, "circus_switch_login");
					break;

				case CommonSdkManger.CHARGE_SUCCESS:
					UserKKKWan.LogUtils.e(TAG, "pay_success");
					break;
				case CommonSdkManger.CHARGE_FAIL:
					UserKKKWan.LogUtils.e(TAG, "pay_success");
					break;
				case CommonSdkManger.INIT_SDK_EXIT:
					break;

				default:
					break;
				}

			}

		};
		
		// Results come back through onBack above. sIsInited is set further down whatever that
		// result turns out to be.
		manger.initCommonSdk(activity, mSdkCallBackInfo, commonSdkCallBack);

		final IActivityCallback mActivityCallback = new IActivityCallback() {
			
			@Override
			public void onStop() {
				Log.d(TAG, "onStop");
				CommonSdkManger manger = CommonSdkManger.getInstance();
				manger.onStop(activity);
				
			}
			
			@Override
			public void onStart() {
				CommonSdkManger.getInstance().onStart(activity);
			}
			
			@Override
			public void onSaveInstanceState(Bundle outState) {
			}
			
			@Override
			public void onResume() {
				Log.d(TAG, "onResume");
				// The flag is read and then cleared, so one account switch from the floating
				// window leads to one token request.
				boolean isChanngeWan = isChangeUser;
				if(isChanngeWan){
					Log.d(TAG, "浮窗切换账号重新登录getAccesstoken");
					getAccessToken(mContext, mILoginCallback);
				}
				isChangeUser = false;
			
				CommonSdkManger manger = CommonSdkManger.getInstance();
				manger.onResume(activity);
				// Shows the flow view on resume; onPause hides it again.
				manger.controlFlowView(activity, true);
			}
			
			@Override
			public void onRestart() {
				Log.d(TAG, "onRestart");
				CommonSdkManger manger = CommonSdkManger.getInstance();
				manger.onRestart();
			}
			
			@Override
			public void onPause() {
				Log.d(TAG, "onPause");
						CommonSdkManger manger = CommonSdkManger.getInstance();
						manger.onPause(activity);
						manger.controlFlowView(activity, false);
			}
			
			@Override
			public void onNewIntent(Intent intent) {
				Log.d(TAG, "onNewIntent");
				CommonSdkManger manger = CommonSdkManger.getInstance();
				manger.onNewIntent(intent);
			}
			
			@Override
			public void onDestroy() {
				Log.d(TAG, "onDestroy");
				CommonSdkManger manger = CommonSdkManger.getInstance();
				// Releases the SDK without finishing the Activity or ending the process, unlike
				// destroy.
				manger.DoRelease((Activity)mContext);
			}
			
			@Override
			public void onCreate(Bundle savedInstanceState) {
				Log.d(TAG, "onCreate");
				CommonSdkManger manger = CommonSdkManger.getInstance();
				manger.controlFlowView(activity, true);
					
			}
			
			@Override
			public void onConfigurationChanged(Configuration newConfig) {
			}
			
			@Override
			public void onBackPressed() {
			}
			
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				Log.d(TAG, "onActivityResult");
				CommonSdkManger manger = CommonSdkManger.getInstance();
				manger.onActivityResult(requestCode, resultCode, data);
			
			}

			@Override
			public void onWindowFocusChanged(boolean hasfocus) {
				Log.d(TAG, "onWindowFocusChanged");
				CommonSdkManger manger = CommonSdkManger.getInstance();
				manger.onWindowFocusChange();
			}
		};
		PluginWrapper.setActivityCallback(mActivityCallback);
		// Set once setup has been handed to the SDK and the callback registered, before the init
		// result arrives.
		sIsInited = true;
		return sIsInited;
	}

	/**
	 * Builds the login request: the server URL comes from the developer info key
	 * "oauthLoginServer", and rsdk_param holds the r_ fields as JSON. A parsed success sets both
	 * login flags, stores the prefix and user type, and reports code 2. A null parse result or a
	 * network error clears sIsLogined and reports code 5.
	 */
	static void getAccessToken(Context context, ILoginCallback callback) {
		Hashtable<String, String> httpParams = new Hashtable<String, String>();
		Hashtable<?, ?> devInfo = Wrapper.getDeveloperInfo();
		String mOauthLoginServer = (String) devInfo.get("oauthLoginServer");
		httpParams.put("server_url", mOauthLoginServer);
		// Must happen before formatting so the JSON carries the current uid; getUserID then
		// returns the same value.
		r_pid = sUid;
		final ILoginCallback callbackTemp = callback;
		
		JSONObject jsonData = UserWrapper.formatLoginRequestData(
				r_sdkserver_name, r_token, r_refresh_token, r_pid,
				r_nickname, r_userType, r_customData, r_login_time, r_sign,
				r_platform_sdk_data, r_ext1, r_ext2, r_ext3);
		
		httpParams.put("rsdk_param", jsonData.toString());

		SdkHttpListener loginHttpListener = new SdkHttpListener()  {
			@Override
			public void onResponse(String response) {
				Log.d(TAG,"getAccessToken----->onResponse----->start");
				LoginCallbackDataInfo loginCallbackDataInfo = UserWrapper.handlerLoginDataFromServer(response, callbackTemp);
				// When no callback was given, the response is still parsed, but no flags, prefix
				// or user type are changed.
				if (callbackTemp != null) {
					if(loginCallbackDataInfo != null){
						
						sIsLogined = true;
						sIsReLogin = true;
						setUserIDPrefix(loginCallbackDataInfo.pid_prefix);
						
						userType = loginCallbackDataInfo.user_type;
			              callbackTemp.onSuccessed(2, loginCallbackDataInfo.toString());
						Log.d(TAG, "getAccessToken----->onResponse----->ok");
					} else {
						sIsLogined = false;
						callbackTemp.onFailed(5, "status fail");
						Log.d(TAG, "getAccessToken----->onResponse----->fail");
					}
				}
			}

			@Override
			public void onError() {
				sIsLogined = false;
				callbackTemp.onFailed(5, "getAccessToken onError");
				Log.d(TAG, "getAccessToken----->onError");
			}
		};

		UserWrapper.getAccessToken(mContext, httpParams, loginHttpListener);
	
	}

	/**
	 * Sends a back key press and release. It runs on a new thread because Instrumentation's sync
	 * key methods cannot be called from the main thread.
	 */
	private static void accountSwitch4399() {

		
		Thread th = new Thread(new Runnable() {
			public void run() {
				Instrumentation tInstrumentation = new Instrumentation();
				tInstrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
				
			}
		});
		
		th.start();
	}

	/**
	 * Returns false when there is no active network, and also when any exception is thrown while
	 * asking for it.
	 */
	public static boolean networkReachable(Context context) {
		boolean bisConnFlag = false;
		try {
			ConnectivityManager conManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo network = conManager.getActiveNetworkInfo();
			if (network != null) {
				bisConnFlag = network.isAvailable();
			}
		} catch (Exception e) {
			Log.e("getActiveNetworkInfo", e.getMessage());
			e.printStackTrace();
		}
		return bisConnFlag;

	}
	/** 登录时间取渠道登录结果的时间戳 */
	static String getR_loginTime() {
		return timestamp;
	}

	/** 登录令牌取渠道登录结果的签名 */
	static String getR_token() {
		return sign;
	}

	static boolean isChangeUser() {
		return isChangeUser;
	}

	public static boolean isIsInited() {
		return sIsInited;
	}
	public static boolean isIsLogined() {
		return sIsLogined;
	}
	/**
	 * Can only clear the login flag; sIsLogined becomes true again only through a successful
	 * getAccessToken.
	 */
	public static void setsIsLogined() {
		sIsLogined = false;
	}
	
	
	/**
	 * Runs on the main thread and only after a previous successful login. The EWan channel gets
	 * the pre-relogin screen and keeps sIsLogined; every other channel clears sIsLogined before
	 * the relogin view opens.
	 */
	public static void reLogin() {
		Runnable r = new Runnable() {
			public void run() {
				boolean reLogin = getIsReLogin();
				if(reLogin)
				{
				Log.d(TAG,"xy--1--->获取渠道ID");
				CommonSdkManger sdkManger = CommonSdkManger.getInstance();
				int channelId =  sdkManger.getPlatformChanleId(mContext);
				Log.d(TAG,"xy--2--->获取渠道ID"+ channelId);
				if(channelId == CommonSdkChanleId.EWan)
				{
					Log.d(TAG,"xy--3--->调用sdk方法1showReLoginBefore");
					CommonSdkManger manager = CommonSdkManger.getInstance();
					manager.showReLoginBefore((Activity)mContext);
				}else{
					sIsLogined = false;
					Log.d(TAG,"xy--4--->调用sdk方法2showReLogionView");
					CommonSdkManger manager = CommonSdkManger.getInstance();
					manager.showReLogionView((Activity)mContext, null);
				}
				}
			}
		};
		PluginWrapper.runOnMainThread(r);

	}
	
	public static void setUserIDPrefix(String theUserIDPrefix) {
		userIDPrefix = theUserIDPrefix;
	}
	/*
	 * 转换成自己平台的比对参数
	 */
	private static  int  switchLocation(String location){
		
		// Matching is exact and case-sensitive, and a null location throws here, so cpInfo must
		// contain "Location".
		if(location.equals("LEFT_TOP")){
			return 0;
		}else if (location.equals("LEFT_CENTER_VERTICAL")) {
			return 1;
			
		}else if (location.equals("LEFT_BOTTOM")) {
			return 2;
		}else if (location.equals("RIGHT_TOP")) {
			return 3;
		}else if (location.equals("RIGHT_CENTER_VERTICAL")) {
			return 4;
		}else if (location.equals("RIGHT_BOTTOM")) {
			return 5;
		}
		return -1;
	}

	public static void userLogin(Context context){
		UserKKKWan.LogUtils.e(TAG,"callUserLogin");
		CommonSdkManger manger = CommonSdkManger.getInstance();
		// Casts the context passed in, not mContext, so the caller's Activity hosts the login
		// view; it must be an Activity.
		manger.showLoginView((Activity)context,null);
	}
	public static void setIPayCallback(IPayCallback callback) {
		// Only stores the callback for other code to read; nothing in this class calls it.
		mIPayCallback = callback;
	}
}
