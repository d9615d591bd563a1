/*
 * Abstract base for one platform integration: a subclass must supply setup, purchase and destroy,
 * and may override the many hooks here, which by default do nothing and mostly return an empty
 * string. The concrete helpers work from shared state: the activity chosen by getCurrentActivity,
 * and two private fields that openUrlInApp hands to its UI-thread task. Other helpers map the
 * device locale to a short language tag, read the client version from GameAPI config, and build
 * JSON payloads for login, market events and game responses. The last helper joins StoreItem
 * fields into an underscore-separated purchase code.
 */
package com.cyverex.gameapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.cyverex.gameapi.module.RWebView;
import com.cyverex.gameapi.util.ActionListener;
import com.cyverex.gameapi.util.StoreItem;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlatformService {
	/**
	 * parent is the fallback activity; currentAct, when non-null, takes precedence in
	 * getCurrentActivity.
	 */
	protected Activity parent;
	protected Activity currentAct;
	public ActionListener purchaseListener;
	public ActionListener initListener;
	public ActionListener loginListener;
	public ActionListener checkPayListener;
	public ActionListener exitListener;
	
	/**
	 * Returns currentAct if set, otherwise parent, so setCurrentActivity(null) reverts to parent;
	 * the result is null only if neither has been set.
	 */
	public Activity getCurrentActivity() {
		return currentAct!=null?currentAct:parent;
	}
	public void setCurrentActivity(Activity currentAct) {
		this.currentAct = currentAct;
	}
	
	//----------------------------------------Virtual Functions----------------------------------------
	abstract public void setup(Activity activity, ActionListener listener);
	abstract public String purchase(StoreItem info, ActionListener listener);
	abstract public void destroy();
	/**
	 * Only setup, purchase and destroy above are abstract; each hook from here on has a default
	 * body, so a subclass overrides just what its platform supports.
	 */
	public String checkPay(String json){return "";}
	public String checkPay(JSONObject obj, ActionListener listener){return "";}
	public void attachBaseContext(Activity activity) {}
	public String consumePurchase(JSONObject constraint){return "";}
	public String getPaymentURL(){return "";}
	public void setLanguage(JSONObject info, ActionListener listener){}
	public String getLanguage(){
		// Locale.toString yields language_COUNTRY, for example "zh_TW"; a locale with no country
		// gives just "fr", which matches no "xx_" prefix and falls back to "en".
		Locale locale = Locale.getDefault();
		String localeName= locale.toString();
		String retLocaleName = "en";
		// Traditional Chinese is picked only for exactly zh_TW or zh_HK, so zh_CN, zh_SG or zh_MO
		// all map to "zh-Hans".
		if(localeName.startsWith("zh_")) {
			if(localeName.equals("zh_TW") || localeName.equals("zh_HK"))
				retLocaleName = "zh-Hant";
			else
				retLocaleName = "zh-Hans";
		}else if(localeName.equals("in_ID")) {
			retLocaleName = "id";
		}else if(localeName.startsWith("th_")) {
			retLocaleName = "th";
		}else if(localeName.startsWith("en_")) {
			retLocaleName = "en";
		}else if(localeName.startsWith("de_")) {
			retLocaleName = "de";
		}else if(localeName.startsWith("ru_")) {
			retLocaleName = "ru";
		}else if(localeName.startsWith("ko_")) {
			retLocaleName = "ko";
		}else if(localeName.startsWith("es_")) {
			retLocaleName = "es";
		}else if(localeName.startsWith("tr_")) {
			retLocaleName = "tr";
		}else if(localeName.startsWith("pt_")) {
			retLocaleName = "pt";
		}else if(localeName.startsWith("nl_")) {
			retLocaleName = "nl";
		}else if(localeName.startsWith("fr_")) {
			retLocaleName = "fr";
		}else{
			retLocaleName = "en";
		}
		return retLocaleName;
	}
	/**
	 * Always joins language and country with "_", so a locale without a country yields a trailing
	 * underscore such as "de_".
	 */
	public String getLocaleName(){return Locale.getDefault().getLanguage()+"_"+Locale.getDefault().getCountry();}
	
	
	/*有关加好友的相关函数*/
	public void getFriend(JSONObject constraint){}
	public void getMyInfo(JSONObject constraint){}
	public void inviteFriend(String paramString1, String paramString2,String paramString3,String paramString4, JSONObject paramJSONObject){}
	public void postFeed(String paramString1, String paramString2,String paramString3,String paramString4,String paramString5,int paramInt){}	
	
	/*弹出浮动球*/
	public String showFloatBall(JSONObject constraint){return "";}
	
	public String showOfferWall(JSONObject constraint, ActionListener listener){return "";}
	
	public String inviteFriend(JSONObject constraint, ActionListener listener){return "";}
	public String postFeed(JSONObject constraint, ActionListener listener){return "";}
	
	/*防沉迷相关*/
	public String antiAddict(JSONObject constraint, ActionListener listener){return "";}
	
	public String onServerLoginReturn(JSONObject obj){return "";}
	
	public String bindAccount(JSONObject constraint, ActionListener listener){return "";}
	
	/*触发用户升级*/
	public String getRayUserLvUp(JSONObject constraint){return "";}
	
	public String getCVersion(){
		// Falls back to "1" when the "raycversion" config entry is null or empty, and prints the
		// value that was found.
		String cversion = GameAPI.getConfigData("raycversion");
		if(cversion!=null && !cversion.equals("")){
			return cversion;
		}else{
			System.out.println("=============cversion is "+cversion+" ==============");
			return "1";
		}
	}
	
	/*获得用户uid*/
	public String getUID(){return "";}
	
	public String quickLogin(JSONObject data, ActionListener listener){return "";}
	public String quickLoginCallback(JSONObject data){return "";}
	
	public String loginWithMultiChannel(JSONObject data, ActionListener listener){return "";}
	public String facebookLoginCallback(JSONObject data){return "";}
	
	public String getPackageName() {
		String packageName = "";
		try {
			// Needs parent or currentAct to be set; looks up the package of that activity and
			// returns "" if the lookup throws NameNotFoundException.
			PackageManager packageManager = getCurrentActivity().getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(getCurrentActivity().getPackageName(), 0);
			packageName = packageInfo.packageName;
		}catch (android.content.pm.PackageManager.NameNotFoundException nameNotFoundException) {
			nameNotFoundException.printStackTrace();
		}
		return packageName;
	}
	/**
	 * Delegates to StoreItem.getTotalPrice; info must not be null.
	 */
	public double getTotalPrice(StoreItem info){
		return info.getTotalPrice();
	}
	public String purchaseCallback(int code, JSONObject data){ return "";}
	
	/**
	 * Forwards unchanged to the static GameAPI.callApiWithRetToGame and returns its result.
	 */
	public String callApiWithRetToGame(int code, JSONObject data){
		return GameAPI.callApiWithRetToGame(code, data);
	}
	
	/**
	 * Builds {"code":code,"data":data}, for example (0,"ok") gives {"code":0,"data":"ok"}; a null
	 * data leaves out the "data" key.
	 */
	public JSONObject formatCppData(int code, Object data){
		JSONObject cppData = new JSONObject();
		try {
			cppData.putOpt("code", code);
			if (data != null) {
				// an empty string is sent without a "data" entry
				if (data instanceof String && ((String) data).isEmpty()) {
					return cppData;
				}
				cppData.putOpt("data", data);
			}
		} catch (JSONException e) {
			// On a JSON error it reports through GameAPI.errorHandler and still returns the
			// object, holding whatever was set before the failure.
			GameAPI.errorHandler(5, "Format json data error!");
		}
		return cppData;
	}
	
	public void updateUserInfo(JSONObject constraint){}
	public String getPlatformPrefix(){return "";}
	public String getPlatformCustomChannelId(){return "";}
	
	//菜单弹出调用
	public String showCustomPanel(JSONObject constraint, ActionListener listener){return "";}
	/**
	 * Unlike most defaults, both exit hooks return null.
	 */
	public String onExitDown(JSONObject constraint, ActionListener listener){return null;}
	public String onExit(JSONObject constraint, ActionListener listener) {
		// Reports code 9998 with null payloads through GameAPI.outputResponse.
		GameAPI.outputResponse(9998,null,null);
		return null;
	}
	
	public String forceUpdateApp(JSONObject constraint, ActionListener listener){return "";}
	public void onWindowFocusChanged(boolean hasFocus){}
	public void onSettingWindowOpen(){}
	public void onSettingWindowClose(){}
	public String onGameNewIntent(android.content.Intent intent){return "";}
	public void onActivityResult(int requestCode, int resultCode, Intent data){}
	public String openUrlInApp(JSONObject info, ActionListener listener){
	    // The URL and close-button flag are stored in fields, and the posted task reads them when
	    // it runs, so a second call before the task runs replaces both values. A missing "url"
	    // gives "", and the close button shows only when "showclose" is exactly 1.
	    global_openWebviewUrl = info.optString("url");
	    global_openWebviewIfShowClose = info.optInt("showclose") ==1;
	    getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because the web view has to be created there; it enables
                // wide viewport, overview mode and zoom before loading.
                RWebView rwv = new RWebView(getCurrentActivity(),null);
                rwv.getSettings().setUseWideViewPort(true);
                rwv.getSettings().setLoadWithOverviewMode(true);
                rwv.getSettings().setBuiltInZoomControls(true);
                rwv.getSettings().setSupportZoom(true);
                rwv.setCloseBtnVisible(global_openWebviewIfShowClose);//show close btn
                rwv.loadUrl(global_openWebviewUrl);
            }
        });
	    return "";
	};
	
	private String global_openWebviewUrl;
	private boolean global_openWebviewIfShowClose;
	
	
	public String openURLWithBrowser(JSONObject constraint, ActionListener listener){
		// A missing or empty "url" makes this a no-op; otherwise an ACTION_VIEW intent is started
		// from parent, not from getCurrentActivity.
		String s = constraint.optString("url");
		if(!s.isEmpty()){
			Uri uri = Uri.parse(s);
			Intent intent = new Intent("android.intent.action.VIEW", 
					uri);  
			parent.startActivity(intent);
		}
		return null;
	}
	public String showLine(JSONObject constraint, ActionListener listener){return "";}
	public String logout(JSONObject info, ActionListener listener){return "";}
	public String gameLoginCallback(JSONObject info){return "";}
	
	public String contactGM(JSONObject constraint, ActionListener listener){return "";}
	public String getRayNoviceGuideStart(){return "";}
	public String getRayNoviceGuideEnd(){return "";}
	public String getAndroidOSVersion(JSONObject constraint, ActionListener listener){
		// Returns the API level as a decimal string, for example "33"; both arguments are ignored.
		int sdkVerion = android.os.Build.VERSION.SDK_INT;
		System.out.println("versionInt--->"+sdkVerion);
		return sdkVerion+"";
	}
	public String login(JSONObject constraint, ActionListener listener){return "";} ;
	public String showLoginCallback(JSONObject constraint){return "";} ;
	public void onSaveInstanceState(Bundle savedInstanceState){} ;
	public void removeWebView(){};
	public String enterPlatform(JSONObject data){return "";};
	public String onOperateToolbar(JSONObject data){return "";}; 
	public String customAction(JSONObject constraint, ActionListener listener){return "";};
	/*生命周期回调*/
	public String onGameStart(){return "";};
	public String onGameResume(){return "";};
	public String onGamePause(){return "";};
	public String onGameStop(){return "";};
	public String onGameRestart(){return "";};

	/**
	 * Static, unlike the other hooks, so it cannot be overridden per platform and always returns
	 * "".
	 */
	public static String stat_func(){ return ""; }

	public JSONObject getMarketActionType(String type,String success,String uid,String pid,String uname,String pname,String zoneid,String ulv,String viplv,String price,String productid,String productname,String goldnum,String extra) {
		// putOpt skips null values, so each null argument is left out as a key rather than stored
		// as JSON null.
		JSONObject marketData = null;
		try {
			marketData = new JSONObject();
			marketData.putOpt("type", type);
			marketData.putOpt("success", success);
			marketData.putOpt("uid", uid);
			marketData.putOpt("pid", pid);
			marketData.putOpt("uname", uname);
			marketData.putOpt("pname", pname);
			marketData.putOpt("zoneid", zoneid);
			marketData.putOpt("ulv", ulv);
			marketData.putOpt("viplv", viplv);
			marketData.putOpt("price", price);
			marketData.putOpt("productid", productid);
			marketData.putOpt("productname", productname);
			marketData.putOpt("goldnum", goldnum);
			marketData.putOpt("extra", extra);
		} catch (Exception e) {
			// keep whatever was filled in so far
		}
		return marketData;
	}

	// returns null if the login data cannot be built
	public JSONObject formatDataLoginData(String token,String pid,String nickname,String loginTime,String sign,String userType,int ifsendtoserver,String pidPre,String ext1,String ext2,String ext3) {
		// The int ifsendtoserver is stored as a JSON number; null string arguments are left out as
		// keys.
		JSONObject objLoginData = new JSONObject();
		try {
			objLoginData.putOpt("token", token);
			objLoginData.putOpt("pid", pid);
			objLoginData.putOpt("nickname", nickname);
			objLoginData.putOpt("loginTime", loginTime);
			objLoginData.putOpt("sign", sign);
			objLoginData.putOpt("userType", userType);
			objLoginData.putOpt("ifsendtoserver", ifsendtoserver);
			objLoginData.putOpt("pidPre", pidPre);
			objLoginData.putOpt("ext1", ext1);
			objLoginData.putOpt("ext2", ext2);
			objLoginData.putOpt("ext3", ext3);
		} catch (JSONException e) {
			e.printStackTrace();
			objLoginData = null;
		}
		return objLoginData;
	}

	public String formatDataCustomInfo(StoreItem info) {
		// itemInfo becomes the item index; the branch below uses the segment after the last "_" of
		// the item ID.
		String itemInfo = info.itemIndex();
		itemInfo = itemInfo.isEmpty() ? "" : info.itemIndex();
		if (itemInfo == "") {
			String[] r = info.getID().split("_");
			itemInfo = r[r.length - 1];
		}

		// channel starts as "and" and is switched to "3th" by the check below; userCoin is the
		// value that check compares against.
		String channel="and";
		String userCoin="1";
		String purchase_code = "";
		if (info.getThirdPay() == userCoin) {
			channel = "3th";
		}
			// Joins fourteen fields with "_" in a fixed order: game, zone, channel, user level,
			// VIP level, server timestamp, platform UID, item, tuType as "1" or "0", total price
			// and the custom channel ID. Because getPlatformCustomChannelId returns "" in the base
			// class, the code ends in a trailing "_" unless a subclass overrides it.
			purchase_code = info.getGameID() + "_"
					+ info.getZoneID() + "_" + channel + "_"
					+ info.getUserLv() + "_" + info.getUserVIPLv() + "_"
					+ info.getServerTimestamp() + "_" + info.getPlatformUID() + "_" + itemInfo+"_"+ (GameAPI.tuType?"1":"0")
					+ "_" + info.getTotalPrice()+ "_"  + getPlatformCustomChannelId();
		return purchase_code;
	}
}
