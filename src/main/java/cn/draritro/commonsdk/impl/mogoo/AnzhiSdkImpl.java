/*
 * Connects the common SDK interfaces to AnzhiSDK. init reads the secret and app key from
 * PhoneInfoUtil.getKeyIdMi and initialises the SDK with an SdkCallBackAdapter, so init must come
 * before login, pay or the lifecycle calls that use sdk. A payment serializes the order to JSON,
 * encrypts it with 3DES keyed by the secret, Base64-encodes it, and sends it together with the MD5
 * of the secret. The static accessors at the end give collaborators in the package access to
 * instance fields.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.anzhi.sdk.middle.manage.AnzhiSDK;
import com.anzhi.sdk.middle.manage.CPInfo;
import com.anzhi.sdk.middle.util.Base64;
import com.anzhi.sdk.middle.util.MD5;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AnzhiSdkImpl implements SdkExtension, ChannelSdk {
	AnzhiSDK sdk;
	Activity activity;
	/**
	 * Set on every login and read through getLoginTime; it is static, so all instances share it.
	 */
	static long loginTime = 0;
	CommonSdkCallBack callBack;
	String userId;
	String appKey;
	private String secret;
	private String[] keyIds;
	/**
	 * According to the comment on getUid, this holds the Anzhi uid. While it is empty,
	 * submitExtendData uploads nothing.
	 */
	static String channelKey = "";

	@Override
	public String getChargeOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		return null;
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		AnzhiSDK.getInstance().onNewIntentInvoked(intent);
	}

	/**
	 * Any message posted here makes the SDK show its floating popup on the current activity.
	 */
	Handler handler = new PopVisibleHandler(this);

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		doPay(activity, chargeInfo);
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		// Role data is uploaded on a background thread, and only once channelKey is set.
		if (!TextUtils.isEmpty(channelKey)) {
			Thread t = new Thread(new SubGameInfoTask(this, activity,
					extendData));
			t.start();
		}
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo sdkInitInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;

		// Index 0 is the secret and index 1 the app key, so the array needs at least two entries.
		keyIds = PhoneInfoUtil.getKeyIdMi(activity);
		secret = keyIds[0];
		appKey = keyIds[1];

		CPInfo cpInfo = new CPInfo();
		cpInfo.setAppKey(appKey);
		cpInfo.setSecret(secret);
		cpInfo.setChannel("AnZhi");
		cpInfo.setGameName(PhoneInfoUtil.getGameName(activity));

		sdk = AnzhiSDK.getInstance();

		sdk.init(activity, appKey, secret, new SdkCallBackAdapter(this));

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		// The isFirst flag is reset to true before every login.
		PhoneInfoUtil.isFirst = true;
		sdk.login(activity);
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean hasFocus) {
		// Gaining focus forwards a resume and losing it forwards a pause; the onResume and onPause
		// lifecycle methods do not forward anything.
		if (hasFocus) {
			sdk.onResumeInvoked();
		} else {
			sdk.onPauseInvoked();
		}

	}

	@Override
	public void setDebugMode(boolean debug) {

	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		sdk.exitGame(activity);

		return true;
	}

	protected void doPay(Activity activity, CommonSdkChargeInfo chargeInfo) {

		String orderJson = buildOrderJson(chargeInfo);

		// The encrypted order and the MD5 of the secret come from the same secret that init read.
		AnzhiSDK.getInstance().pay(encrypt(orderJson, secret), MD5.encodeToString(secret));
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		Log.e("commonsdk", "reLogin");
		this.activity = activity;
		// The current session is logged out first, and then a fresh login starts.
		sdk.logout();
		login(activity, loginInfo);
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		return true;
	}

	@Override
	public void onDestroy(Activity activity) {
		// The popup is hidden before the SDK is told about the destroy.
		sdk.setPopVisible(activity, false);
		sdk.onDestoryInvoked();
	}

	@Override
	public boolean logout(Activity activity) {
		// Logout makes no SDK call and reports code 0 straight away.
		callBack.logoutOnFinish("初始化成功", 0);
		return true;
	}

	@Override
	public void onStart(Activity activity) {
		AnzhiSDK.getInstance().onStartInvoked();
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
		AnzhiSDK.getInstance().onStopInvoked();
	}

	private String buildOrderJson(CommonSdkChargeInfo chargeInfo) {
		JSONObject o = new JSONObject();
		try {
			o.put("cpOrderId", chargeInfo.getOrderId());
			// Integer division turns milliseconds into whole seconds.
			o.put("cpOrderTime", System.currentTimeMillis() / 1000);
			o.put("amount", chargeInfo.getAmount());
			o.put("cpCustomInfo", chargeInfo.getCallBackInfo());

			// Each order is sent as one unit with product code 0.
			o.put("productCount", 1);
			o.put("productName", chargeInfo.getProductName());
			o.put("productCode", 0);
		} catch (JSONException e) {
			// If a put fails, the partly filled object is still returned.
			e.printStackTrace();
		}
		return o.toString();
	}

	/**
	 * Package-visible so that other classes can build the role payload; the fields come straight
	 * from the extend data.
	 */
	String buildRoleJson(CommonSdkExtendData extendData) {
		JSONObject o = new JSONObject();
		try {
			o.put("gameArea", extendData.getServceName());
			o.put("gameAreaId", extendData.getServceId());
			o.put("gameLevel", extendData.getRoleLevel());
			o.put("roleId", extendData.getRoleId());
			o.put("userRole", extendData.getRoleName());
		} catch (Exception e) {

		}
		return o.toString();
	}

	// 3DES加密
	public static final String encrypt(String szSrc, String encryptKey) {
		try {
			// Returns null if encryption fails in any way.
			return encryptToBase64(encryptKey, szSrc, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	// 方法内不抛出异常
	public static final String encryptToBase64(String key, String data,
			String encoding) {
		try {
			// The key bytes use the platform default charset. If their length is not valid for
			// DESede, cipher.init throws, and the null result ends in a null return.
			byte[] bytes = key.getBytes();
			byte[] strBytes = data.getBytes(encoding);
			String base64Str = Base64.encodeToString(desEncrypt(bytes,
					strBytes));
			return base64Str;
		} catch (Exception e) {
		}
		return null;
	}

	public static final byte[] desEncrypt(byte[] key, byte[] data) {
		try {
			SecretKeySpec dk = new SecretKeySpec(key, "DESede"); // 根据密钥，创建一个密钥规范
			// No mode or padding is given, so the provider's defaults apply.
			Cipher cipher = Cipher.getInstance("DESede"); // 创建一个密码，指定 3DES 算法
			// The literal 1 equals Cipher.ENCRYPT_MODE.
			cipher.init(1, dk); // 初始化密码，设置密码操作模式为加密模式
			return cipher.doFinal(data); // 加密数据，返回的是字节数组
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * These static accessors take the owning instance, so collaborators can read its fields
	 * without direct access.
	 */
	static CommonSdkCallBack getCallBack(AnzhiSdkImpl owner) {
		return owner.callBack;
	}

	static Activity getActivity(AnzhiSdkImpl owner) {
		return owner.activity;
	}

	static AnzhiSDK getSdk(AnzhiSdkImpl owner) {
		return owner.sdk;
	}

	static Handler getHandler(AnzhiSdkImpl owner) {
		return owner.handler;
	}

	static String getAppKey(AnzhiSdkImpl owner) {
		return owner.appKey;
	}

	// 安智 uid 存在 channelKey, 昵称存在 userId
	static String getUid() {
		return channelKey;
	}

	/**
	 * Returns the userId field, which per the comment above holds the nickname; the uid comes from
	 * getUid.
	 */
	static String getChannelKey(AnzhiSdkImpl owner) {
		return owner.userId;
	}

	static long getLoginTime() {
		return loginTime;
	}
}
