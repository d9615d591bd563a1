/*
 * Adapts the common ChannelSdk interface to the Shunwang SDK. init reads four channel parameters
 * (site id, game id, app key, RSA key) that login and pay later pass on, so init must run first;
 * login also stamps startTime. Identity values (guid, memberId, account) are filled by
 * ShunwangLoginListener and read by pay and submitExtendData. The activity, SDK instance, account
 * and start time are static and shared with the listener and reporter classes, and most entry
 * points refresh the stored activity.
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
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.shunwang.sdk.game.entity.PayData;
import com.shunwang.sdk.game.listener.OnLoginResponseListener;
import com.shunwang.sdk.game.listener.OnPayResponseListener;
import com.shunwang.sdk.game.listener.OnSplashListener;
import com.shunwang.sdk.game.main.SWSDKUtils;

import java.net.URLEncoder;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ShunwangSdkAdapter implements ChannelSdk{
	/**
	 * Replaced by most entry points, so the listeners use the latest activity passed in.
	 */
	static Activity activity;
	static SWSDKUtils sdkInstance;
	static String loginAccount;
	/**
	 * Set by login() and read by ExtendDataReporter2 to compute elapsed seconds.
	 */
	static long startTime = 0;
	private final String channel = "sw";
	String appKey;
	private String rsaKey;
	/**
	 * siteId and gameId start empty, so a login before init passes empty strings rather than null.
	 */
	String siteId = "";
	String gameId = "";
	String memberId;
	String guid;
	String userId;
	String accessToken;
	private String[] shunWangData;
	CommonSdkCallBack callback;
	SAXParser saxParser;
	LoginResultHandler loginResultHandler;
	/**
	 * Both listeners are created with the adapter and keep a reference to it, writing results into
	 * its package-private fields.
	 */
	OnLoginResponseListener loginListener = new ShunwangLoginListener(this);
	OnPayResponseListener payListener = new ShunwangPayListener(this);

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callback) {
		ShunwangSdkAdapter.activity = activity;
		this.callback = callback;
		sdkInstance = SWSDKUtils.getInstance();
		shunWangData = PhoneInfoUtil.getShunWangData(activity);
		// A missing array or fewer than four entries fails without touching the parameter fields.
		if(shunWangData == null || shunWangData.length < 4){
			callback.initOnFinish("初始化失败,获取参数失败", -1);
			return;
		}
		siteId = shunWangData[0];
		gameId = shunWangData[1];
		appKey = shunWangData[2];
		rsaKey = shunWangData[3];
		// Checks each parameter in order and reports failure for the first empty one; the fields
		// keep whatever was read even then. Code 0 is sent only when all four are set.
		if(TextUtils.isEmpty(siteId)){
			callback.initOnFinish("初始化失败,获取参数失败", -1);
		}else if(TextUtils.isEmpty(gameId)){
			callback.initOnFinish("初始化失败,获取参数失败", -1);
		}else if(TextUtils.isEmpty(appKey)){
			callback.initOnFinish("初始化失败,获取参数失败", -1);
		}else if(TextUtils.isEmpty(rsaKey)){
			callback.initOnFinish("初始化失败,获取参数失败", -1);
		}else{
			callback.initOnFinish("初始化成功", 0);
		}
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		ShunwangSdkAdapter.activity = activity;
		startTime = System.currentTimeMillis();
		SWSDKUtils.getInstance().login(ShunwangSdkAdapter.activity, siteId, gameId, appKey, rsaKey, loginListener);
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		ShunwangSdkAdapter.activity = activity;
		// Switching is a fresh login, which also restarts the login timer.
		login(activity, loginInfo);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		ShunwangSdkAdapter.activity = activity;
		PayData payData = new PayData();
		payData.setGameId(gameId);
		payData.setGuid(guid);
		// The callback info is URL-encoded into the cpext parameter so characters such as & cannot
		// break the query.
		payData.setGameCallback("http://notify.platform.example/platform_api/sw_notify.php?cpext=" + URLEncoder.encode(chargeInfo.getCallBackInfo()));
		payData.setRegion(null);
		payData.setMemberId(memberId);
		payData.setSiteId(siteId);
		// The amount is divided by 100, so an amount of 600 becomes a price of 6.
		payData.setPrice(chargeInfo.getAmount() / 100);
		// A non-zero charge mount is sent as a coin count; zero falls back to the product name as
		// the coin message.
		if(chargeInfo.getChargeMount() != 0){
			payData.setGameCoin(chargeInfo.getChargeMount());
		}else{
			payData.setGameCoinMes(chargeInfo.getProductName());
		}
		payData.setRsaKey(rsaKey);
		sdkInstance.pay(ShunwangSdkAdapter.activity, payData, payListener);
	}

	@Override
	public boolean hasExitView(Activity activity) {
		ShunwangSdkAdapter.activity = activity;
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		ShunwangSdkAdapter.activity = activity;
		SWSDKUtils.getInstance().logout(activity);
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		ShunwangSdkAdapter.activity = activity;
		return false;
	}

	@Override
	public boolean exit(Activity activity) {
		ShunwangSdkAdapter.activity = activity;
		return false;
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		// Reports only after a Shunwang login has stored loginAccount; otherwise the data is
		// dropped. Each call starts its own thread.
		if(!TextUtils.isEmpty(loginAccount)){
			Thread extReportThread = new Thread(new ExtendDataReporter2(this, activity, extendData));
			extReportThread.start();
		}
	}
	
	// Reads accessToken, guid and refreshToken from the login verification response
	class LoginResultHandler extends DefaultHandler{

		private String message;
		private String returnSign;
		/**
		 * Local name of the element being read, or empty between elements; text is captured only
		 * while it names one of the three token elements.
		 */
		private String currentTag;
		private String accessToken;
		private String guid;
		private String refreshToken;
		
		public String getAccessToken() {
			return accessToken;
		}

		public String getGuid() {
			return guid;
		}

		public String getRefreshToken() {
			return refreshToken;
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			super.characters(ch, start, length);
			if(currentTag.equals("accessToken")){
				accessToken = new String(ch, start, length);
			}else if(currentTag.equals("guid")){
				guid = new String(ch, start, length);
			}else if(currentTag.equals("refreshToken")){
				refreshToken = new String(ch, start, length);
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			super.endElement(uri, localName, qName);
			// Clearing the tag stops whitespace between elements from overwriting a captured
			// value.
			currentTag = "";
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			super.startElement(uri, localName, qName, attributes);
			// localName is filled because the listener's parser factory is namespace-aware.
			if(localName.equals("Result")){
				message = attributes.getValue("msg");
				if (message != null);
				returnSign = attributes.getValue("returnSign");
				if (returnSign != null);
			}
			currentTag = localName;
		}
	}

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		return null;
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean visible) {
		ShunwangSdkAdapter.activity = activity;
		if(visible){
			sdkInstance.showFloatingView(activity);
		}else{
			sdkInstance.hideFloatingView(activity);
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		ShunwangSdkAdapter.activity = activity;
	}

	@Override
	public void setDebugMode(boolean logEnabled) {
		
	}

	/**
	 * Static and fetches the SDK singleton itself, so the splash can be shown before init.
	 */
	public static void showSplash(Activity activity,
			OnSplashListener splashListener) {
		sdkInstance = SWSDKUtils.getInstance();
		sdkInstance.startSplash(activity, splashListener);
	}
}
