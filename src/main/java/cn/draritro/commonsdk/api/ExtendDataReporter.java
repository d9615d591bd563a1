/*
 * Builds form-encoded POST requests for the aggregation server's platform_api and sends them
 * synchronously over HttpURLConnection, returning the response text or null. Most public methods
 * start from action(), which fills the shared fields ct, ac, channel, game_id and platform, then
 * add their own fields and post to platformUrl(). Several public methods only forward their
 * arguments to another method. The singleton's context is set on every getInstance call and read
 * by action(), so an instance must come from getInstance before any reporting method runs.
 */
package cn.draritro.commonsdk.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.QQuserInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 聚合SDK服务器（游戏服务器的platform_api）的客户端：登录上报与校验、角色数据、下单。
 * 服务器地址取系统属性commonsdk.host（如http://127.0.0.1:8080），没有时用游戏自己的服务器；
 * 设置了它时，渠道传入的完整地址也改到这个地址上。
 */
public class ExtendDataReporter {
	public static final String HOST_PROPERTY = "commonsdk.host";
	private static final String DEFAULT_HOST = "https://netgame.example";
	private static ExtendDataReporter instance;

	private Context context;

	/**
	 * The context is replaced on every call, even when the instance already exists, so action()
	 * uses the most recent caller's application context; storing the application context rather
	 * than the Activity keeps the singleton from holding an Activity.
	 */
	public static synchronized ExtendDataReporter getInstance(Context context) {
		if (instance == null) {
			instance = new ExtendDataReporter();
		}
		instance.context = context.getApplicationContext();
		return instance;
	}

	public static ExtendDataReporter INSTANCE(Activity activity) {
		return getInstance(activity);
	}

	/** 上报角色数据，onlineSeconds为登录后经过的秒数 */
	public void report(String uid, CommonSdkExtendData data, String onlineSeconds, String channel) {
		// uid, online_time and data are added on top of the shared fields; a null onlineSeconds or
		// data string is simply left out of the body by post.
		HashMap<String, String> params = action("role", channel);
		params.put("uid", uid);
		params.put("online_time", onlineSeconds);
		params.put("data", data.getData());
		post(platformUrl(), params);
	}

	public void reportExtendData(String uid, CommonSdkExtendData data, String onlineSeconds, String channel) {
		report(uid, data, onlineSeconds, channel);
	}

	public void sendExtendData(String uid, CommonSdkExtendData data, String onlineSeconds, String channel) {
		report(uid, data, onlineSeconds, channel);
	}

	public void submitExtendData(String uid, CommonSdkExtendData data, String onlineSeconds, String channel) {
		report(uid, data, onlineSeconds, channel);
	}

	public void uploadExtendData(String uid, CommonSdkExtendData data, String onlineSeconds, String channel) {
		report(uid, data, onlineSeconds, channel);
	}

	public void submitRoleData(String uid, CommonSdkExtendData data, String onlineSeconds, String channel) {
		report(uid, data, onlineSeconds, channel);
	}

	/** 渠道只给出角色数据json时，按当前登录用户上报 */
	public void reportRoleData(String channel, String data) {
		// The uid comes from the current login singleton, so this should run only after a login
		// has set userId; a null userId is dropped from the body.
		HashMap<String, String> params = action("role", channel);
		params.put("uid", CommonBackLoginInfo.getInstance().userId);
		params.put("data", data);
		post(platformUrl(), params);
	}

	/** 下单，返回{code, order_id, msg} */
	public String createOrder(HashMap<String, String> extra, CommonSdkChargeInfo info) {
		// Channel is null here, so post omits the channel field. Extra entries are copied after
		// the shared fields and before the order fields, so extra can replace ct, ac, game_id or
		// platform, while any extra key named like an order field below is overwritten.
		HashMap<String, String> params = action("order", null);
		if (extra != null) {
			params.putAll(extra);
		}
		// A null or empty uid on the charge info falls back to the logged-in user id.
		params.put("uid", TextUtils.isEmpty(info.getUid()) ? CommonBackLoginInfo.getInstance().userId : info.getUid());
		params.put("amount", info.getAmount() + "");
		params.put("product_id", info.getProductId());
		params.put("product_name", info.getProductName());
		params.put("server_id", info.getServerId());
		params.put("role_id", info.getRoleId());
		params.put("callback_info", info.getCallBackInfo());
		params.put("callback_url", info.getCallbackURL());
		return post(platformUrl(), params);
	}

	public String requestOrder(HashMap<String, String> extra, CommonSdkChargeInfo info) {
		return createOrder(extra, info);
	}

	/** 登录校验：带上渠道会话，返回服务器的签名（info: state, ts, sn, uid）与公告 */
	public String buildExtendData(String channel, String gameId, String gameVersion) {
		CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
		HashMap<String, String> params = action("login", channel);
		params.put("game_id", gameId);
		params.put("game_version", gameVersion);
		params.put("uid", loginInfo.userId);
		params.put("user_name", loginInfo.userName);
		// The session is sent only once the login has been checked and session data exists;
		// otherwise the field is left out entirely.
		if (loginInfo.hasCheck && loginInfo.getSessionData() != null) {
			params.put("session", loginInfo.getSessionData().toString());
		}
		return post(platformUrl(), params);
	}

	/** 登录上报：用户uid从渠道channel进入游戏 */
	public void initApp(String uid, String channel) {
		HashMap<String, String> params = action("login_report", channel);
		params.put("uid", uid);
		post(platformUrl(), params);
	}

	public void loginQq(QQuserInfo userInfo, String token, String channel) {
		HashMap<String, String> params = action("qq_login", channel);
		params.put("openid", userInfo.openid);
		params.put("token", token);
		params.put("pf", userInfo.pf);
		post(platformUrl(), params);
	}

	public void reportQqLogin(QQuserInfo userInfo, String channel) {
		// The QQ openid stands in as the uid of an ordinary login report.
		initApp(userInfo.openid, channel);
	}

	public void uploadBackLogin(String uid, String packageName) {
		HashMap<String, String> params = action("back_login", null);
		params.put("uid", uid);
		params.put("package", packageName);
		post(platformUrl(), params);
	}

	/** 查询QQ渠道的收款方式，返回{state, data:{income_way}} */
	public String queryIncomeWay(String channel, int amount) {
		HashMap<String, String> params = action("income_way", channel);
		params.put("amount", amount + "");
		return post(platformUrl(), params);
	}

	public void reportCharge(String channel, String sessionId, String orderId, String uid, String serverId,
			String productName, String desc, String money) {
		HashMap<String, String> params = action("charge", channel);
		params.put("session_id", sessionId);
		params.put("order_id", orderId);
		params.put("uid", uid);
		params.put("server_id", serverId);
		params.put("product_name", productName);
		params.put("desc", desc);
		params.put("money", money);
		post(platformUrl(), params);
	}

	/** 渠道支付成功后的结果（json）交给服务器发货 */
	public void sendReport(String channel, JSONObject data) {
		HashMap<String, String> params = action("pay_report", channel);
		params.put("uid", CommonBackLoginInfo.getInstance().userId);
		params.put("data", data.toString());
		post(platformUrl(), params);
	}

	public void sendAlternateReport(String channel, JSONObject data) {
		sendReport(channel, data);
	}

	/**
	 * Unlike the other requests this one carries none of the shared action fields and goes to the
	 * caller's URL, which post may still redirect to the configured host.
	 */
	public String postUserInfo(String url, String username, String token, String channelId, String sign) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", username);
		params.put("token", token);
		params.put("channel_id", channelId);
		params.put("sign", sign);
		return post(url, params);
	}

	public String postForm(String url, HashMap<String, String> params) {
		return post(url, params);
	}

	public String request(String url, HashMap<String, String> params) {
		return post(url, params);
	}

	/**
	 * A null channel is stored here but dropped when post builds the body.
	 */
	private HashMap<String, String> action(String ac, String channel) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ct", "sdk");
		params.put("ac", ac);
		params.put("channel", channel);
		params.put("game_id", PhoneInfoUtil.getGameId(context));
		params.put("platform", CommonSdkManger.getInstance().getPlatformChanleId(context) + "");
		return params;
	}

	private static String platformUrl() {
		return System.getProperty(HOST_PROPERTY, DEFAULT_HOST) + "/platform_api/";
	}

	/** POST表单，返回应答正文，出错时返回null */
	private static String post(String url, Map<String, String> params) {
		String host = System.getProperty(HOST_PROPERTY);
		if (host != null) {
			url = url.replaceFirst("^https?://[^/]+", host);
		}
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// Null values are skipped and the ampersand is added only once the body already
				// holds text, so {ac=role, uid=7} yields ac=role&uid=7 in HashMap iteration order;
				// values are URL-encoded in UTF-8 but keys are not.
				if (entry.getValue() != null) {
					body.append(body.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
							.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
				}
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each wait up to 10 seconds, and the whole call blocks the
			// calling thread.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// getInputStream throws for error statuses such as 404, so those responses end in the
			// catch and return null instead of the error body.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies the body in 4096-byte chunks until read signals the end of the stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				result.write(buffer, 0, n);
			}
			in.close();
			String text = result.toString("UTF-8");
			DebugLog.logDebug(url + " -> " + text);
			return text;
		} catch (Exception e) {
			DebugLog.logDebug(url + " failed: " + e);
			return null;
		}
	}
}
