/*
 * Holds shared constants for the game API layer: result and error-style codes, numeric action and
 * request types, JSON payload keys, config keys, platform identifier strings, and small string
 * sets for screen orientation and a floating window's position and visibility. Nothing here has
 * behaviour. Callers compare against these values, so changing a value changes what every side
 * that reads it must agree on.
 */
package com.cyverex.gameapi.util;

public class APIDefine {
	
	/**
	 * RWebViewClosure3 passes the literal 1 to its callback when clicked, the same value as
	 * RESULT_USER_CANCELED.
	 */
	public static final int RESULT_OK 			= 0;
	public static final int RESULT_USER_CANCELED 	= 1;
	
	public static final int CALL_METHOD_CPP = 0;
	public static final int CALL_METHOD_JAVA = 1;
	public static final int EVENT_ID_CLOSE_CHILD = 201;
	
	/**
	 * Each constant's value is the literal JSONObject key, so the Java name can change freely, but
	 * changing the string changes what any reader of the payload must look up.
	 */
	public static final String ACTION_DATA_KEY_CODE = "code";
	public static final String ACTION_DATA_KEY_MSG = "message";
	public static final String ACTION_DATA_KEY_DATA = "data";
	
	/**
	 * ACTION_DATA_KEY_CUSTOMESTR's value is "customstr", spelled differently from its name, so
	 * build payloads with the constant rather than retyping the key.
	 */
	public static final String ACTION_DATA_KEY_ORDER = "order";
	public static final String ACTION_DATA_KEY_PRICE = "price";
	public static final String ACTION_DATA_KEY_PAY_SERVER = "payserver";
	public static final String ACTION_DATA_KEY_GAME_ID = "gameid";
	public static final String ACTION_DATA_KEY_EXT_DATA = "ext";
	public static final String ACTION_DATA_KEY_QUERY = "query";
	public static final String ACTION_DATA_KEY_ISNEW = "isnew";
	public static final String ACTION_DATA_KEY_CUSTOMESTR = "customstr";
	
	/**
	 * Several keys are shorter than their names: USER_LEVEL is "userlv" and USER_VIPLEVEL is
	 * "viplv".
	 */
	public static final String ACTION_DATA_KEY_USER_NAME = "username";
	public static final String ACTION_DATA_KEY_USER_LEVEL = "userlv";
	public static final String ACTION_DATA_KEY_USER_VIPLEVEL = "viplv";
	public static final String ACTION_DATA_KEY_ZONE_ID = "zoneid";
	public static final String ACTION_DATA_KEY_ZONE_NAME = "zonename";
	public static final String ACTION_DATA_KEY_BACKDAY = "backday";
	public static final String ACTION_DATA_KEY_PID = "pid";
	
	public static final String ACTION_DATA_KEY_TOKEN = "token";
	public static final String ACTION_DATA_KEY_UIN = "uin";
	public static final String ACTION_DATA_KEY_AUTH = "auth";
	public static final String ACTION_DATA_KEY_INGUIDE = "inguide";
	public static final String ACTION_DATA_KEY_IS_PAY_USER = "ispayuser";
	
	/**
	 * Config keys mix camelCase ("appKey", "appId", "screenOrientation") with lowercase
	 * ("sdk_name", "platformprefix"); Java string comparison is case-sensitive, so they must be
	 * matched exactly.
	 */
	public static final String CONFIG_KEY_SDK_NAME = "sdk_name";
	public static final String CONFIG_KEY_APP_KEY = "appKey";
	public static final String CONFIG_KEY_APP_ID = "appId";
	public static final String CONFIG_KEY_PLATFORM = "platform";
	public static final String CONFIG_KEY_PLATFORMPREFIX = "platformprefix";
	public static final String CONFIG_KEY_SCREEN_ORIENTATION = "screenOrientation";
	
	/**
	 * Platform values are all distinct, but some are prefixes of others: PLATFORM_EFUN_NM's value
	 * begins PLATFORM_EFUN_NMOPERA's, and PLATFORM_ANDROIDKUNLUN's begins
	 * PLATFORM_ANDROIDKUNLUNZ's. Compare with equals, not startsWith.
	 */
	public static final String PLATFORM_GOOGLE_PLAY = "googleplay";//Google play
	public static final String PULGIN_ID_FACEBOOK323GALNENIX = "100105";
	
	public static final String PLATFORM_ANDROIDTEST = "testServer";
	public static final String PLATFORM_ADNROIDTANGGUO = "androidtangguo";
	public static final String PLATFORM_ANDROIDMI = "androidxiaomi";
	public static final String PLATFORM_ANDROIDOM2 = "androidom2";
	public static final String PLATFORM_ANDROIDTUERQI = "androidtuerqi";
	public static final String PLATFORM_ANDROIDTENCENT = "androidtencent";
	public static final String PLATFORM_ANDROIDTENCENTYXB = "androidtencentyxb";
	public static final String PLATFORM_ANDROIDRJTENCENT = "androidrjtencent";
	public static final String PLATFORM_ANDROIDPUTAO = "androidputao";
	public static final String PLATFORM_ANDROIDUC = "androiduc";
	public static final String PLATFORM_ANDROIDJAPAN = "androidjapan";
	public static final String PLATFORM_ANDROIDMUMAYI = "androidmumayi";
	public static final String PLATFORM_ADNROIDTIANWAN = "androidtianwan";
	public static final String PLATFORM_ANDROIDOPPO = "androidoppo";
	
	/**
	 * Not every platform value starts with "android": PLATFORM_YIDONG, PLATFORM_FEILIU,
	 * PLATFORM_FLANDROID and the PLATFORM_EFUN_ group do not, so that prefix cannot be used to
	 * detect a platform.
	 */
	public static final String PLATFORM_ANDROIDDOWNJOY = "androiddownjoy";
	public static final String PLATFORM_YIDONG = "yidong";
	public static final String PLATFORM_ANDROIDHEYOUXI = "androidheyouxi";
	
	public static final String PLATFORM_ANDROIDBAIDUMOBILE = "androidbaidumobile";
	public static final String PLATFORM_ANDROIDLENOVO = "androidlenovo";
	public static final String PLATFORM_ANDROIDXUNLEI = "androidxunlei";
	public static final String PLATFORM_ANDROIDYDMM = "androidydmm";
	public static final String PLATFORM_ANDROID3K91 = "android3kwan_ndcom";
	public static final String PLATFORM_ANDROIDDUOKU = "androidduoku";
	public static final String PLATFORM_ANDROID3KWAN = "android3kwan";
	public static final String PLATFORM_ANDROIDWANDOUJIA = "androidwandoujia"; 
	
	public static final String PLATFORM_ADNROID3ktencent = "android3ktencent";
	
	public static final String PLATFORM_ANDROIDAPPCHINA= "androidappchina";
	
	public static final String PLATFORM_ANDROIDUUCUN= "androiduucun";
	
	public static final String PLATFORM_SEVENGA= "androidsevenga";
	
	public static final String PLATFORM_ANDROIDKUNLUN= "androidkunlun";
	public static final String PLATFORM_ANDROIDKUNLUNZ= "androidkunlunz";
	public static final String PLATFORM_ANDROIDKUNLUNFY= "androidklfy";
	public static final String PLATFORM_ANDROIDKUNLUN_1MOBILE = "androidkunlun1mobile";
	
	public static final String PLATFORM_FEILIU = "feiliu";
	public static final String PLATFORM_ANDROIDFEILIUTW= "androidfeiliutw";
	public static final String PLATFORM_ANDROIDFLTWMYCARD = "androidfltwmycard";
	public static final String PLATFORM_ANDROIDLONGZHONG = "androidlongzhong";
	
	public static final String PLATFORM_ANDROIDZHONGSHOUYOUCN = "androidzhongshouyoucn"; //中手游国服
	public static final String PLATFORM_ANDROIDZHONGSHOUYOUKO = "androidzhongshouyouko"; //中手游韩服
	public static final String PLATFORM_ANDROIDZHONGSHOUYOURU = "androidzhongshouyouru"; //中手游俄服
	/**
	 * Along with PLATFORM_ANDROIDTEST's "testServer", "androidArab" is one of only two platform
	 * values with uppercase letters, so lowercasing input before comparing would miss both.
	 */
	public static final String PLATFORM_ANDROIDARAB = "androidArab";
	public static final String PLATFORM_ANDROIDNJYIDONG= "androidnjyidong"; //南京移动
	public static final String PLATFORM_ANDROIDBAIDUYUN= "androidbaiduyun"; //百度云
	public static final String PLATFORM_ANDROIDSOUGOU = "androidsougou"; //搜狗
	public static final String PLATFORM_ANDROIDLENGJING = "androidlengjing"; //冷静
	public static final String PLATFORM_ANDROIDMUZHIWAN = "androidmuzhiwan";
	public static final String PLATFORM_FLANDROID = "flandroid";

	public static final String PLATFORM_ANDROIDANYSDK = "androidanysdk"; //委外渠道，基于anysdk
	public static final String PLATFORM_KAKAO = "kakao"; // kakao
	public static final String PLATFORM_ANDROIDANZHI = "androidanzhi";
	public static final String PLATFORM_ANDROID4399 = "android4399"; 
	
	public static final String PLATFORM_ANDROID360GOOGLEPLAY = "android360ausgoogle";
	public static final String PLATFORM_GATE2PLAY = "gate2play";
	public static final String PLATFORM_MEMORIKI = "memoriki";
	public static final String PLATFORM_EFUN_360 = "efunandroid360";
	public static final String PLATFORM_EFUN_DNY = "efunandroiddny";
	public static final String PLATFORM_EFUN_NM = "efunandroidnm";
	public static final String PLATFORM_EFUN_TW = "efunandroidtw";
	public static final String PLATFORM_EFUN_NMOPERA = "efunandroidnmopera"; //欧朋版本
	public static final String PLATFORM_EFUN_MEMORIKI = "efunandroidmemoriki";
	/**
	 * 屏幕方向。
	 */
	public static final String SCREEN_AUTO = "auto";
	public static final String SCREEN_LANDSCAPE = "landscape";
	public static final String SCREEN_PORTRAIT = "portrait";
	
	/**
	 * 悬浮窗位置。
	 */
	public static final String POSITION_TOP_LEFT = "TL";
	/**
	 * Each position code is two letters: T, M or B for the vertical place, then L or R for the
	 * side. No code exists for a centred top or bottom spot.
	 */
	public static final String POSITION_TOP_RIGHT = "TR";
	public static final String POSITION_BOTTOM_LEFT = "BL";
	public static final String POSITION_BOTTOM_RIGHT = "BR";
	public static final String POSITION_MID_LEFT = "ML";
	public static final String POSITION_MID_RIGHT = "MR";
	/**
	 * 悬浮窗显示状态。
	 */
	public static final String HIDE = "hide";
	public static final String SHOW = "show";
	/**
	 *  1 SDK相关的接口
	 */
	public static final int ACTION_TYPE_ERROR 		= 10;

	/**
	 * Action codes are spread over separate ranges: 10–32, 1401, 2005, 3001–3005, 7000–7001,
	 * 9001–9079, 9500–9560, 9996–9999 and 1009000–1009003. Declaration order does not follow
	 * value, so check the whole class before picking a new number.
	 */
	public static final int ACTION_TPYE_GETANDROIDOSVERSION = 9079;
	
	public static final int ACTION_TPYE_RSDK_GET_CUSTOMER_PARM = 1009000;
	public static final int ACTION_TPYE_RSDK_GET_LOGIN_PLUGIN_LIST = 1009001;
	public static final int ACTION_TPYE_RSDK_GET_PAYMENT_PLUGIN_LIST = 1009002;
	public static final int ACTION_TPYE_RSDK_GET_ANALYTICS_PLUGIN_LIST = 1009003;
	
	public static final int ACTION_SOUND_SYNC_ON = 9077;
	
	/**
	 *	SDK内调用的接口
	 */
	public static final String ACCOUNT_TYPE_TRAIL = "0"; // 试玩
	/**
	 * Account types are the strings "0" to "4", so they are compared as text; the int 1 does not
	 * equal ACCOUNT_TYPE_SDK.
	 */
	public static final String ACCOUNT_TYPE_SDK = "1";
	public static final String ACCOUNT_TYPE_FACEBOOK = "2";
	public static final String ACCOUNT_TYPE_SNS = "3";
	public static final String ACCOUNT_TYPE_PLATFORM = "4";
	
	/**
	 * Core actions use 11 to 31 without gaps and continue with ACTION_TYPE_LOGIN_SERVER_RETURN at
	 * 32 further down, with ACTION_TYPE_ERROR just below at 10.
	 */
	public static final int ACTION_TYPE_PURCHASE 	= 11;
	public static final int ACTION_TYPE_CONSUMEPURCHASE 	= 12;
	public static final int ACTION_TYPE_LOGIN 		= 13;
	public static final int ACTION_TYPE_EXIT 		= 14;
	public static final int ACTION_TYPE_EXIT_DOWN 	= 1401;
	
	public static final int ACTION_TYPE_TOOLBAR 		= 15;
	public static final int ACTION_TYPE_CHECKPAY 		= 16;
	public static final int ACTION_TYPE_PAUSE 		= 17;
	public static final int ACTION_TYPE_ENTER_PLATFORM = 18;
	public static final int ACTION_TYPE_INIT 		= 19;	
	public static final int ACTION_TYPE_FB_LOGIN 		= 20;
	public static final int ACTION_TYPE_FB_LOGOUT 		= 21;
	public static final int ACTION_TYPE_FB_BIND_ACCOUNT 		= 22; 
	public static final int ACTION_TYPE_FB_POST_FEED 		= 23;
	public static final int ACTION_TYPE_UPDATE_USER_INFO 		= 24;
	public static final int ACTION_TYPE_ANTI_ADDICT 		= 25;
	public static final int ACTION_TYPE_FB_GET_FRIEND 	= 26;
	public static final int ACTION_TYPE_LOGOUT 			= 27;
	public static final int ACTION_TYPE_GM 				= 28;
	public static final int ACTION_TYPE_FB_GET_MYINFO 	= 29;
	public static final int ACTION_TYPE_LOGIN_KUNLUN 	= 30;
	public static final int ACTION_TYPE_LOGINWITHMULTICHANNEL 	= 31;
	public static final int ACTION_TYPE_FB_INVITE_FRIEND 	= 2005;
	
	/**
	 * Codes 9021–9027 are declared out of value order (9022, 9021, 9560, 9025, 9026, 9027), with
	 * 9023 and 9024 declared further down.
	 */
	public static final int ACTION_TYPE_SHOW_FLOAT_BALL = 9022;	
	public static final int ACTION_TYPE_GET_ANDROIDID = 9021;
	public static final int ACTION_TYPE_GETDEVICEID = 9560;
	public static final int ACTION_TYPE_GET_CVERSION = 9025;
	public static final int ACTION_TYPE_USER_LEVEL_UP 	= 9026;
	//APP自定义统计
	public static final int ACTION_TYPE_RAY_STAT_COMMON	= 9027;
	
	public static final int ACTION_TYPE_GET_USERINFO 	= 7000;
	public static final int ACTION_TYPE_GET_MD5SIGNSTR 	= 7001;
	
	public static final int ACTION_TYPE_RAY_NOVICEGUIDESTART = 9028;
	//新手引到成功
	public static final int ACTION_TYPE_RAY_NOVICEGUIDEEND	= 9029;
	public static final int ACTION_TYPE_RAY_ENCRYPTREQUEST = 9030;
	public static final int ACTION_TYPE_SHOWLOGINCALLBACK = 9031;
	public static final int ACTION_TYPE_QUICKLOGINCALLBACK = 9032;
	public static final int ACTION_TYPE_QUICKLOGIN = 9034;
	public static final int ACTION_TYPE_SENDNEWSERVERCFG = 9039;
	public static final int ACTION_TYPE_BINDUSER = 9035;
	/** 统计接口 **/
	public static final int ACTION_TYPE_STAT = 9036;
	public static final int ACTION_TYPE_SHOWOFFERWALL = 9036;
	public static final int ACTION_TYPE_SHOWCUSTOMPANEL = 9037;
	public static final int ACTION_TYPE_SHOWLINE = 9038;

	/**自定义接口**/
	public static final int ACTION_TYPE_CUSTOMACTION = 9041;
	
	public static final int ACTION_TYPE_GAME_LOGIN_CALL_BACK = 9024;

	
	public static final int ACTION_TYPE_GET_LOADPATH	= 9023;
	public static final int ACTION_TYPE_FACEBOOKLOGINCALLBACK = 9033;
	public static final int ACTION_TYPE_LOGIN_SERVER_RETURN = 32;

	/**
	 * The FX codes count down from the top of the 9000s: 9999 and 9998 for exit confirm and return
	 * to game, and 9997 and 9996 here.
	 */
	public static final int ACTION_TYPE_FX_FORCE_UPDATE_APP			= 9997;
	public static final int ACTION_TYPE_FX_SCEEN_SIZE_CHANGED			= 9996;
	
	public static final int ACTION_TYPE_GET_PLATFORM= 9001;
	public static final int ACTION_TYPE_GET_LOCAL 	= 9002;
	public static final int ACTION_TYPE_GET_TEST_MOBILE_INFO 	= 9008;
	public static final int ACTION_TYPE_OPEN_URL 	= 9009;
	public static final int ACTION_TYPE_POST_FEED_FROM_GAME 	= 9015;
	public static final int ACTION_TYPE_GET_INVITE_REWARD 	= 9016;
	public static final int ACTION_TYPE_INVITE_FRIEND = 9017;
	public static final int ACTION_TYPE_GET_PLATFORM_CUSTOM_CHANNELID= 9019;
	public static final int ACTION_TYPE_BDPUSH_BIND = 9500;
	public static final int ACTION_TYPE_BDPUSH_UNBIND = 9501;
	public static final int ACTION_TYPE_BDPUSH_CALLBACK = 9502;
	
	
	public static final int ACTION_TYPE_FX_GET_LANGUAGE = 9014;
	public static final int ACTION_TYPE_FX_SET_LANGUAGE= 9012;
	public static final int ACTION_TYPE_FX_GET_META_PARMS= 9011;

	/**
	 * 10001 is not reused by any action or request code declared in this class.
	 */
	public static final int PURCHASE_REQUEST_CODE 	= 10001;
	
	
	/**
	 * The ACTION_TYPE_KAKAO_ codes fill 3001 to 3005 with no gaps.
	 */
	public static final int ACTION_TYPE_KAKAO_UNREGISTER = 3001;
	public static final int ACTION_TYPE_KAKAO_GET_FRIEND = 3002;
	public static final int ACTION_TYPE_KAKAO_SEND_MESSAGE = 3003;
	public static final int ACTION_TYPE_KAKAO_SEND_LINK_MESSAGE = 3004;
	public static final int ACTION_TYPE_KAKAO_POST_STORY = 3005;
	
	public static final int ACTION_TYPE_OPEN_WEB_INAPP = 9020;
	
	public static final int ACTION_TYPE_SETTINGWINDOW_OPEN= 9511;
	public static final int ACTION_TYPE_SETTINGWINDOW_CLOSE= 9512;

	/**
	 * 9018 closes the web view and 9020 opens one in-app. RWebViewClosure and RWebViewClosure3
	 * call destroy on the view directly and do not use these codes.
	 */
	public static final int ACTION_TYPE_CLOSE_WEBVIEW= 9018;
	//返回键是否可以直接退出游戏的標志位
	public static final int ACTION_TYPE_CAN_CLICK_RETURN= 9006;
	public static final int ACTION_TYPE_GET_MOBILE_INFO= 9007;
	//切換帳號
	public static final int ACTION_TYPE_SWITCH_ACCOUNT_FROM_SDK= 9010;
	public static final int ACTION_TYPE_SWITCH_TO_LOGIN_PAGE_FROM_SDK= 9013;
	/**
	 * The effect codes are declared out of value order: resume 9003, resume-when-exit 9005,
	 * stop-when-exit 9004.
	 */
	public static final int ACTION_TYPE_RESUME_EFFECT= 9003;
	public static final int ACTION_TYPE_RESUME_EFFECT_WHEN_EXIT= 9005;
	public static final int ACTION_TYPE_STOP_EFFECT_WHEN_EXIT= 9004;
    
    /**
     * Request types 8000 and 8001 form their own block, separate from the action codes.
     */
    public static final int REQUEST_TYPE_FX_CREATE_ORDER = 8000;
    public static final int REQUEST_TYPE_FX_ENCODE_REQUEST = 8001;
    
    /**
     * Purchase outcome codes 101 to 103 share 103 with ANTI_ADDICT_NOT_ADULT, so a code in this
     * range only has meaning together with the action it answers.
     */
    public static final int PURCHASE_CONSUME_FAILED = 101;
    public static final int PURCHASE_DELAY_PAY = 102;
    public static final int PURCHASE_GOTO_PLATFORM_PAYMENT = 103;

    /**
     *	优雅退出使用
     */
    public static final int ACTION_TYPE_FX_EXIT_GAME_CONFIRM = 9999;
    public static final int ACTION_TYPE_FX_EXIT_TO_GAME = 9998;
    
    /**
     * 防沉迷返回参数
     */
    public static final int ANTI_ADDICT_IS_ADULT = 104;
    /**
     * The anti-addiction codes cover 103 to 106 as adult 104, not adult 103, registered 106 and
     * not registered 105, so check exact values rather than assuming order.
     */
    public static final int ANTI_ADDICT_NOT_ADULT = 103;
    public static final int ANTI_ADDICT_REGIST_OVER =106;
    public static final int ANTI_ADDICT_NOT_REGIST = 105;
    
    /**
     * These two values and FLATFORM_ANDROID91 are platform identifiers declared apart from the
     * main group. PLATFORM_91's value also appears inside PLATFORM_ANDROID3K91's, another reason
     * to compare whole strings.
     */
    public static final String PLATFORM_360 = "qihoo";
    public static final String PLATFORM_91 = "ndcom";
    
    public static final String  KEY_EVENT_DOWN= "keydown";
    public static final String  KEY_EVENT_UP= "keyup";
    public static final String FLATFORM_ANDROID91= "android91";
    
    /**
     * Only 0 and 1 are defined for this flag, with 0 meaning the login info is not sent.
     */
    public static final int SEND_LOGININFO_TO_SERVER_NO = 0;
    public static final int SEND_LOGININFO_TO_SERVER_YES = 1;
}
