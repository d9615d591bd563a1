/*
 * Bridges a Cocos2d-x game's native code and an Android platform service layer. The game calls
 * apiCall with a numeric action type and JSON text. apiCall parses that text once and routes it to
 * the PlatformService held in platformAPI, to PaymentManager, or to local helpers for device and
 * config data, then returns a string result straight away. Later results travel back through
 * outputResponse, either to a supplied ActionListener or, as JSON text, onto the GL thread where
 * the native apiResponseToGame receives them. setup must run first: it stores the Activity, parses
 * the bundled XML config that getConfigData reads, and installs the platform service used by all
 * later calls and lifecycle forwarders.
 */
package com.cyverex.gameapi;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.cyverex.gameapi.util.ActionListener;
import com.cyverex.gameapi.util.RayMetaUtil;
import com.cyverex.gameapi.util.StoreItem;
import com.peltetra.framework.java.RSDK;
import com.peltetra.framework.java.RSDKAnalytics;
import com.peltetra.framework.java.RSDKIAP;
import com.peltetra.framework.java.RSDKPush;
import com.peltetra.framework.java.RSDKUser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class GameAPI {
	/**
	 * Gate read by onExit: while false, the exit action returns "" without doing anything. Action
	 * 9006 sets it back to true.
	 */
	public static boolean checkIfCanClickRet = true;
	public static boolean tuType = false;
	/**
	 * Carries one action type and its payload onto the GL thread, so the native dispatch runs
	 * there and not on the caller's thread.
	 */
	static public class RRunnable implements Runnable {
		public int _actionType;
		public String _dataJSON;

		public RRunnable(int actionType, String dataJSON) {
			 _actionType = actionType;
			 _dataJSON = dataJSON;
		}
		public void run() {
			// Only Error is caught and printed here, so it does not escape the queued event. An
			// Exception from the native call is not caught.
			try {
				apiResponseToGame(_actionType, _dataJSON);
			} catch (Error e) {
				System.out.println("~~~~~~~~~~~~~~" + e.getMessage());
			}
		}
	};
	
	/**
	 * Activity from setup. initConfig, getAndroidID, getDeviceID, meta lookups and action 9999 all
	 * need it, so none of them work before setup.
	 */
	private static Activity parent;
	/**
	 * Platform service installed by setup. Most apiCall branches and every lifecycle forwarder
	 * call it, and all but onActivityResult do so without a null check.
	 */
	public static PlatformService platformAPI;
	/**
	 * Parsed XML config, filled by initConfig. It stays unset if the file is missing or cannot be
	 * parsed, and getConfigData reads it.
	 */
	private static Document config;
	
	public static String BDPushKeyName = "BDPush_api_key";
	/**
	 * Meta-data key read by checkIfHasBDPushFunction.
	 */
	public static String BDPushPower = "BDPushPower";
	
	
	//Java调cocos2dx使用，分发事件接口
	public static native void apiResponseToGame(int actionType, String data);
	
	//在GL线程中把事件数据交给游戏
	public static void apiResponse(int actionType, String data) {
		// queueEvent defers the native call to the render thread. This needs a live
		// Cocos2dxGLSurfaceView instance.
		RRunnable runnable = new RRunnable(actionType, data);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(runnable);
	}
	
	//Java处理了事件得到数据，返回给游戏
	public static void outputResponse(int code, JSONObject data, ActionListener callback) {
		// A listener takes precedence: if one is given, the data goes to it as a JSONObject and
		// the game is not notified directly. Otherwise a null object is sent to the game as "".
		if(callback != null) {
			callback.callback(code, data);
		} else {
			if (data != null) {
				GameAPI.apiResponse(code, data.toString());
			} else {
				GameAPI.apiResponse(code, "");
			}
		}
	}
	//Java和Cocos2dx交互使用
	public static void outputResponse(int code, String data) {
		if(data != null) {
			apiResponse(code, data);
		} else {
			apiResponse(code, "");
		}
	}
	
	public static native String apiSendRequestToGame(int actionType, String data, String callbackFuncName);
	public static String sendSynRequestToServer(int actionType, String data, String callbackFuncName) {
		// A null callback name is swapped for "" so the native side never receives null.
		return apiSendRequestToGame(actionType, data, callbackFuncName != null ? callbackFuncName : "");
	}
	//调用平台接口
	public static String apiCall(int actionType, String data, Object callback) {
		// Only an ActionListener is used as a callback. Any other object passed in is ignored, and
		// the branches then get null.
		ActionListener calllistener = null;
		String dataJSON = "";
		String platformName = getPlatformName();
		// rtData is null when data is null, empty or not valid JSON; invalid JSON also reports
		// error code 5. Branches that read fields from rtData themselves, such as 9011, need a
		// JSON object here.
		JSONObject rtData = getObjectFromJSON(data);
		
		if (callback != null) {
			if (callback instanceof ActionListener) {
				calllistener = (ActionListener)callback;
			}
		}
		
		// Every branch leaves dataJSON as "" unless it assigns a result. Actions that only cause
		// side effects therefore return "" to the game.
		switch(actionType) {
			
			case 24:
				platformAPI.updateUserInfo(rtData);
				break;
			case 26:
				platformAPI.getFriend(rtData);
				break;
			case 29:
				platformAPI.getMyInfo(rtData);
				break;
			case 23:
				platformAPI.postFeed(rtData, null);
				break;
			case 9001:
				dataJSON = platformName;
				break;
			case 9002:
				dataJSON = platformAPI.getLocaleName();
				break;
			case 25:
				dataJSON = platformAPI.antiAddict(rtData, calllistener);
				break;
			case 9025:  //读取android 平台版本号  
				dataJSON = platformAPI.getCVersion();  
				break;
			case 9007:
				dataJSON = getUserMobileInfo();
				break;
			case 9008:
				dataJSON = getTestUserMobileInfo();
				break;
			case 9014:
				dataJSON = platformAPI.getLanguage();  
				break;
			case 9018:
				platformAPI.removeWebView();
				break;
			case 9019:
				dataJSON = platformAPI.getPlatformCustomChannelId();  
				break;
			case 9021:
				dataJSON = getAndroidID();  
				break;
			case 9560:
				dataJSON = getDeviceID();  
				break;
			case 9030:
				dataJSON = isEncryptRequest(); 
				break;
			case 9023:
				dataJSON = getLoadPath(rtData); 
				break;
			case 9006:
				// Re-opens the exit gate checked by onExit.
				checkIfCanClickRet = true;
				break;
			case 2005:
				System.out.println("ACTION_TYPE_FB_INVITE_FRIEND");
				platformAPI.inviteFriend(rtData, null);
				break;
			case 13:
				dataJSON = login(rtData, calllistener);
				break;
			case 18:
				dataJSON = enterPlatform(rtData);
				break;
			case 9009:
				dataJSON = platformAPI.openURLWithBrowser(rtData, calllistener);
				break;
			case 16:
				dataJSON = checkPay(rtData, calllistener);
				break;
			case 12:
				dataJSON = consumePurchase(rtData);
				break;
			case 9036:
				platformAPI.showOfferWall(rtData, calllistener);
				break;
			case 9037:
				platformAPI.showCustomPanel(rtData, calllistener);
				break;
			case 9038:
				platformAPI.showLine(rtData, calllistener);
				break;
			case 9012:
				platformAPI.setLanguage(rtData, calllistener);
				break;
			case 22:
				dataJSON = platformAPI.bindAccount(rtData, calllistener);
				break;
			case 9035:
				platformAPI.bindAccount(rtData, calllistener);
				break;
			case 9034:
				platformAPI.quickLogin(rtData, calllistener);
				break;
			case 9011:
				String key = rtData.optString("key");
				String valuetype = rtData.optString("valuetype");
				// Reads an application meta-data entry named by "key". "valuetype" tells
				// RayMetaUtil how to read it, for example "string" as used for BDPushPower.
				dataJSON = RayMetaUtil.getMetaValue(parent, key, valuetype);
				break;
			case 9079:
				dataJSON = platformAPI.getAndroidOSVersion(rtData, calllistener); 
				break;	
			case 1401:
				dataJSON = platformAPI.onExitDown(rtData, calllistener);
				break;
			case 9024:
				dataJSON = gameLoginCallback(rtData);
				break;
			case 31:
				platformAPI.loginWithMultiChannel(rtData, calllistener);
				break;
			case 32:
				platformAPI.onServerLoginReturn(rtData);
				break;
			case 9033:
				platformAPI.facebookLoginCallback(rtData);
				break;
			case 9032:
				platformAPI.quickLoginCallback(rtData);
				break;
			case 9041:
				dataJSON = platformAPI.customAction(rtData, calllistener);
				break;
			case 11:
				dataJSON = purchase(rtData, calllistener);
				break;
			case 14:
				dataJSON = onExit(rtData, calllistener);
				break;
			case 9031:
				platformAPI.showLoginCallback(rtData);
				break;
			case 27:
				platformAPI.logout(rtData, calllistener);
				break;
			case 9022 :
				platformAPI.showFloatBall(rtData);
				break;	
			case 28:
				dataJSON = platformAPI.contactGM(rtData, calllistener);
				break;
			case 9026:				
				dataJSON = getRayUserLvUp(rtData); 
				break;
			case 9028:				
				dataJSON = getRayNoviceGuideStart(); 
				break;
			case 9029:				
				dataJSON = getRayNoviceGuideEnd(); 
				break;
			case 20:				
				// Actions 13, 20 and 30 all go through the same login path.
				dataJSON = login(rtData, calllistener); 
				break;
			case 30:
				dataJSON = login(rtData, calllistener);
				break;
			case 9511:
				platformAPI.onSettingWindowOpen();
				break;
			case 9512:
				platformAPI.onSettingWindowClose();
				break;
			case 15:
				dataJSON = onToolbar(rtData);
				break;
			case 9020:
				dataJSON = platformAPI.openUrlInApp(rtData, calllistener);
				break;
			case 9500:
				System.out.println("apicall : ACTION_TYPE_BDPUSH_BIND"); 
				RSDKPush.startPush();
				break;
			case 9501:
				RSDKPush.getInstance().closePush();
				System.out.println("apicall : ACTION_TYPE_BDPUSH_UNBIND"); 
				break;
			case 9997:
				platformAPI.forceUpdateApp(rtData, calllistener);
				break;
			case 9999:
				// The platform is torn down first, then the Activity is finished, and then the
				// process is killed and the VM exits.
				if (platformAPI != null) {
					platformAPI.destroy();
				}
				
				// killProcess
				parent.finish();
				int pid = android.os.Process.myPid();
				android.os.Process.killProcess(pid);
				System.exit(0);
				break;
			case 21:
			case 3002:
			case 3003:
			case 3004:
			// These action types are recognised on purpose and do nothing, so they return ""
			// without reaching the default branch's error message.
			case 9027:
				
				break;
			case 1009000:
			case 1009001:
			case 1009002:
			case 1009003:
				// All four action types return the same RSDK custom parameter string.
				dataJSON = get_rsdk_custom_parm();
				break;
			default:
				// Unknown action types only print a message and return "".
				System.out.println("error,no this action type :" + String.valueOf(actionType));
				break;
		}
		return dataJSON;
	}
	
	private static PlatformService getPlatformService(String name) {
		if (name == null || name.isEmpty()) {
			getSDKName();
		}
		return null;
	}
	
	public static void setup(Activity activity, PlatformService _platform, ActionListener callback) {
		parent = activity;
		// initConfig reads parent's assets, so parent must be assigned before this call.
		initConfig();
		
		platformAPI = _platform;
		
		if (platformAPI != null) {
			// PaymentManager gets the same platform before platformAPI.setup runs, so purchase and
			// exit checks share it with apiCall.
			PaymentManager payment = PaymentManager.instance();
			payment.platform = platformAPI;
			platformAPI.setup(activity, callback);
		}
	}
	
	public static void setup(Activity activity, ActionListener callback) {
		parent = activity;
		initConfig();
		
		// The result of getPlatformService decides whether the platform setup and PaymentManager
		// wiring below run at all.
		platformAPI = getPlatformService((String) null);
		
		if (platformAPI != null) {
			platformAPI.setup(activity, callback);
			PaymentManager payment = PaymentManager.instance();
			payment.platform = platformAPI;
		}
	}
	
	public static String getSDKName() {
		String sdkName = null;
		
		// The "sdk_name" element wins when it is non-empty. Otherwise the "platform" element is
		// returned. Both come from getConfigData, which returns "" rather than null for a missing
		// element once config is parsed.
		sdkName = getConfigData("sdk_name");
		if(sdkName != null && !sdkName.equals("")) {
			return sdkName;
		}
		
		sdkName = getConfigData("platform");
		return sdkName;
	}

	public static boolean checkIfHasFacebookFunction() {
		// The name comes from getPlatformName, and the match is an exact, case-sensitive
		// comparison against the listed names. Any other name, including "", gives false.
		String platformName = getPlatformName();
		if(platformName.equals("googleplay")) {
			return true;
		} 
		if(platformName.equals("memoriki")) {
			return true;
		} 
		if(platformName.equals("efunandroidtw")) {
			return true;
		} 
		if(platformName.equals("efunandroiddny")) {
			return true;
		} 
		if(platformName.equals("androidsevenga")) {
			return true;
		} 
		if(platformName.equals("androidzhongshouyouru")) {
			return true;
		} 
		if(platformName.equals("androidkunlun")) {
			return true;
		} 
		if(platformName.equals("androidlongzhong")) {
			return true;
		} 
		if(platformName.equals("efunandroidmemoriki")) {
			return true;
		} 
		if(platformName.equals("efunandroid360")) {
			return true;
		} 
		
		if(platformName.equals("efunandroidnm")) {
			return true;
		} 
		if(platformName.equals("efunandroidnmopera")) {
			return true;
		}
		
		if(platformName.equals("androidzhongshouyouko")) {
			return true;
		} 
		if(platformName.equals("android360ausgoogle")) {
			return true;
		} 
		if(platformName.equals("android360ausgoogle")) {
			return true;
		} 
		if(platformName.equals("androidkunlun1mobile")) {
			return true;
		} 
		if(platformName.equals("androidArab")) {
			return true;
		} 
		if(platformName.equals("androidjapan")) {
			return true;
		} 
		if(platformName.equals("androidfeiliutw")) {
			return true;
		} 
		if(platformName.equals("androidfltwmycard")) {
			return true;
		}
		if(platformName.equals("androidom2")) {
			return true;
		} 
		if(platformName.equals("androidkunlunz")) {
			return true;
		}
		if(platformName.equals("androidklfy")) {
			return true;
		}
		if(platformName.equals("androidtuerqi")) {
			return true;
		}
		
		return false;
	}
	
	public static boolean checkIfHasVKFunction() {
		String platformName = getPlatformName();
		boolean vkstatus = false;
		
		
		if(platformName.equals("androidzhongshouyouru")) {
			vkstatus = true;
		}
	
		return vkstatus;
		
	}
	
	
	public static boolean checkIfHasBDPushFunction() {
		boolean pushstatus = false;
		// Push is on only when the meta value under the key "BDPushPower" is exactly "On". Null,
		// "on" or any other value leaves it off.
		String power = RayMetaUtil.getMetaValue(parent, BDPushPower,"string");
		if (power != null) {
			if (power.equals("On")) {
				pushstatus = true;
			}
		} 
		
		return pushstatus;
	}
	
	/**
	 * 初始化自定义函数
	 */
	public static void initCustomFunctions(Bundle galnenixConfig, Activity activity) {
		getPlatformName();
		checkIfHasFacebookFunction();
		checkIfHasVKFunction();
		checkIfHasBDPushFunction();
	}
	
	/**
	 * 当前平台名称
	 */
	public static String getPlatformName() {
		// RSDK.getChannelId must not be null, because equals is called on it.
		String channelId = RSDK.getChannelId();
		String platformName = null;
		//判断渠道性
		boolean ifBuildwithchannel =channelId.equals("999999");
		// With channel id "999999" the name comes from the config's "platform" element. Any other
		// channel id uses RSDK's sub-app id instead.
		if(ifBuildwithchannel){
			platformName = getConfigData("platform");
		}else{
			platformName = RSDK.getSubAppId();
		}
		return platformName;
	}
	
	public static native String callApiWithRetToGame(int actionType, String data);
	public static String callApiWithRetToGame(int actionType, JSONObject data) {
		// A null object is sent to the native side as "".
		return callApiWithRetToGame(actionType, data != null ? data.toString() : "");
	}
	public static void setCurrentAcitivity(Activity currentActivity) {
		platformAPI.setCurrentActivity(currentActivity);
	}
	
	public static void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// This is the only lifecycle forwarder that checks for a missing platform; the others call
		// platformAPI directly.
		if(platformAPI != null) {
			platformAPI.onActivityResult(requestCode, resultCode, data);
		}
	}
	public static void onWindowFocusChanged(final boolean hasFocus) {
		platformAPI.onWindowFocusChanged(hasFocus);
	}
	
	public static void onGameDestroy() {
		platformAPI.destroy();
	}
	
	public static void onGameNewIntent(Intent intent) {
		platformAPI.onGameNewIntent(intent);
	}
	
	public static void onGamePause() {
		platformAPI.onGamePause();
	}
	
	public static void onGameRestart() {
		platformAPI.onGameRestart();
	}
	
	public static void onGameResume() {
		platformAPI.onGameResume();
	}
	
	public static void onGameStart() {
		platformAPI.onGameStart();
	}
	
	public static void onGameStop() {
		platformAPI.onGameStop();
	}
	
	public static void onSaveInstanceState(Bundle outState) {
		platformAPI.onSaveInstanceState(outState);
	}
	
	//回调错误错误
	public static void errorHandler(int code, String message) {
		JSONObject output = new JSONObject();	
		try {
			// The message is sent to the game as action 10 in the form
			// {"code":code,"message":message}, on the GL thread, because no listener is passed.
			output.putOpt("code", code);
			output.putOpt("message", message);
		} catch (JSONException e) { }
		
		GameAPI.outputResponse(10, output, null);
	}
	
	//生成数据格式
	public static JSONObject formatCppData(int code, Object data) {
		JSONObject result = new JSONObject();
		try {
			result.putOpt("code", code);
			// An empty string counts as no data: formatCppData(3, "") gives {"code":3}, while
			// formatCppData(3, "x") gives {"code":3,"data":"x"}. Null is also left out by putOpt.
			if (data != null) {
				if (data instanceof String) {
					String _data = (String)data;
					if (!_data.isEmpty())
						result.putOpt("data", data);
				} else {
					result.putOpt("data", data);
				}
			}
		} catch (JSONException e) {
			errorHandler(5, "Format json data error!");
		}
		return result;
	}
	
	//获取游戏配置信息
	private static void initConfig() {
		InputStream inputStream = null;
		AssetManager assetManager = parent.getAssets();
		
		try {
			// rjoyconfig.xml is tried first, and config.xml is the fallback. If both are missing,
			// error code 2 is reported and config keeps its previous value.
			inputStream = assetManager.open("rjoyconfig.xml");
		} catch (IOException e) {
			try {
				inputStream = assetManager.open("config.xml");
			} catch (IOException e2) {
				errorHandler(2, "config.xml not found!");
				return;
			} 
		}
		
		try {
			DocumentBuilderFactory docbuilderfactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = docbuilderfactory.newDocumentBuilder();
			config = db.parse(inputStream);
		} catch (IOException e) {
			errorHandler(2, "config.xml not found!");
			return;
		} catch (SAXException e) {
			errorHandler(2, "config.xml is not a correct xml!");
			return;
		} catch (ParserConfigurationException e) {
			errorHandler(2, "config.xml error!");
			return;
		}
	}
	
	public static String getConfigData(String key) {
		// Only the first element with this tag name and its first child node's text are used. A
		// missing element or an empty element returns "".
		NodeList nodeList = config.getElementsByTagName(key);
		if (nodeList.getLength() <= 0) {
			return "";
		}
		Node firstChild = nodeList.item(0).getFirstChild();
		if (firstChild == null) {
			return "";
		}
		String data = firstChild.getNodeValue();
		// One leading and one trailing quote are stripped. For example, "\"1\"" becomes "1\""
		// after the first step; its quote is then at index 1, which equals the new length minus 1,
		// so the result is "1".
		if (data.indexOf("\"") == 0) {
			data = data.substring(1, data.length());
		}
		if (data.indexOf("\"") == data.length() - 1) {
			data = data.substring(0, data.length() - 1);
		}
		System.out.println(data);
		
		return data;
	}
	
	private static String getAndroidID() {
		// This text is returned if the lookup throws an Exception or an Error. If the lookup
		// succeeds, its result is returned as it is.
		String AndroidID = "Not get AndroidID";
		try{
			ContentResolver cr = parent.getContentResolver();
			AndroidID = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
		}
		catch (Exception e){
			
		}
		catch (Error e){
			
		}
		return AndroidID;
	}
	
	public static String getDeviceID() {
		TelephonyManager telephonyManager = (TelephonyManager) parent.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// Reading the device id without the required phone-state permission throws
			// SecurityException, which is turned into "".
			return telephonyManager.getDeviceId();
		} catch (SecurityException e) {
			return "";
		}
	}
	
	public static String getAnalyticsPluginIdList() {
		ArrayList<?> analyticsPlugin = RSDKAnalytics.getInstance().getPluginId();
		// The id list is rendered with ArrayList.toString, for example "[a, b]".
		return analyticsPlugin.toString();
	}	
	public static String getLoginPluginIdList() {
		ArrayList<?> loginPlugin = RSDKUser.getInstance().getPluginId();
		return loginPlugin.toString();
	}	
	public static String getPaymentPluginIdList() {
		ArrayList<?> paymentPlugin = RSDKIAP.getInstance().getPluginId();
		return paymentPlugin.toString();
	}
	
	private static String getUserMobileInfo() {
		String str = null;
		try {
			// Builds brand, model and OS release joined by ";!;", for example "Acme;!;X
			// 1;!;10.0.1". If anything throws, the whole result is "Unknown".
			String phoneBrand = Build.BRAND;
			str = phoneBrand;
			String phoneModel = Build.MODEL;
			str = str + ";!;" + phoneModel;
			String sdkVersion = Build.VERSION.RELEASE;
			str = str + ";!;" + sdkVersion;
		}
		catch(Exception e){
			str = "Unknown";
		}
		catch(Error e){
			str = "Unknown";
		}
		return str;
	}
	
	private static String getTestUserMobileInfo() {
		String str = null;
		try {
			String phoneBrand = Build.BRAND;
			str = phoneBrand;
			String phoneModel = Build.MODEL;
			str = str + "__" + phoneModel;
			String sdkVersion = Build.VERSION.RELEASE;
			// Keeps only the major.minor parts of the release: "10.0.1" becomes "10.0", and "11"
			// stays "11". With brand "Acme" and model "X 1" the final string is "Acme__X1__10.0",
			// because every space is removed after joining.
			String[] sArray = sdkVersion.split("\\."); 
			if(sArray!=null && sArray.length>1) {
				sdkVersion = sArray[0]+"."+sArray[1];
			}
			str = str + "__" + sdkVersion;
			str = str.replace(" ", "")  ;
			
		}
		catch(Exception e){
			str = "Unknown";
		}
		catch(Error e){
			str = "Unknown";
		}
		return str;
	}
	
	
	private static String getLoadPath(JSONObject rtData) {
		try {
			// iftest 0 selects "rayloadpath" and 1 selects "rayloadpathtest". Any other value, or
			// a missing key (which throws JSONException and is printed), returns "".
			int fail = rtData.getInt("iftest");
			if(fail == 0) {
				return getConfigData("rayloadpath");
			}
			if(fail == 1) {
				return getConfigData("rayloadpathtest");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public static String get_rsdk_custom_parm() {
		return RSDK.getInstance().getCustomParam();
	}
	
	private static String login(JSONObject rtData, ActionListener calllistener) {
		return platformAPI.login(rtData, calllistener);
	}

	
	private static String isEncryptRequest() {
		// The config value is returned unchanged when present. A missing or empty "rayencrypt"
		// element gives "0".
		String isEncrypt = getConfigData("rayencrypt");
		if(isEncrypt != null && !isEncrypt.equals("")) {
			return isEncrypt;
		}
		System.out.println("============="+ "isEncrypt=" +isEncrypt +" ==============");
		return "0";
	}
	
	private static String enterPlatform(JSONObject rtData) {
		return platformAPI.enterPlatform(rtData);
	}
	
	private static String checkPay(JSONObject rtData, ActionListener calllistener) {
		return platformAPI.checkPay(rtData, calllistener);
	}
	
	private static String purchase(JSONObject rtData, ActionListener calllistener) {
		// The request JSON is turned into a StoreItem and goes through PaymentManager, which setup
		// connected to the same platform service.
		StoreItem item = new StoreItem(rtData);
		PaymentManager pay = PaymentManager.instance();
		return pay.purchase(item,calllistener);
	}
	
	private static String onExit(JSONObject rtData, ActionListener calllistener) {
		// While the gate is closed, the exit request returns "" and neither PaymentManager nor the
		// platform is asked.
		if(!checkIfCanClickRet) {
			return "";
		}
		
		PaymentManager pay = PaymentManager.instance();
		// When PaymentManager handles the exit, the listener gets action 14 with {"code":201} and
		// the platform's own exit flow is skipped.
		if(pay.onExit()) {
			if(calllistener != null) {
				JSONObject jsdata = new JSONObject();
				try {
					jsdata.put("code", 201);
				} catch(JSONException e) {}
				calllistener.callback(14, jsdata);
			}
			return "";
		}
		
		return platformAPI.onExit(rtData, calllistener);
		
	}
	
	private static String consumePurchase(JSONObject rtData) {
		return platformAPI.consumePurchase(rtData);
	}
	
	private static String onToolbar(JSONObject rtData) {
		return platformAPI.onOperateToolbar(rtData);
	}

	private static String getRayUserLvUp(JSONObject rtData) {
		return platformAPI.getRayUserLvUp(rtData);
	}

	private static String getRayNoviceGuideStart() {
		return platformAPI.getRayNoviceGuideStart();
	}

	private static String getRayNoviceGuideEnd() {
		return platformAPI.getRayNoviceGuideEnd();
	}
	
	private static String gameLoginCallback(JSONObject rtData) {
		return platformAPI.gameLoginCallback(rtData);
	}
	
	public static PlatformService getPlatformService() {
		return platformAPI;
	}
	
	
	/**
	 * The parameter holds JSON text. Null or "" gives null with no error. Text that fails to parse
	 * reports error code 5 with an empty message and also gives null.
	 */
	private static JSONObject getObjectFromJSON(String dlgName) {
		JSONObject object = null;
		if(dlgName == null || dlgName.equals("")) return null;
		try {
			object = new JSONObject(dlgName);
		} catch (JSONException e) {
			errorHandler(5, "");
		}
		return object;
	}
	
}
