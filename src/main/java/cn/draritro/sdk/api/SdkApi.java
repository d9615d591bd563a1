/*
 * Client for a game platform's HTTP API that builds request parameters, encrypts them, sends them
 * and handles the replies. Each request method fills a JSONObject, adds device and game fields
 * through addCommonParams, and encrypts the JSON with a key taken from the current Unix-second
 * timestamp: the MD5 of the timestamp, doubled and passed through StringUtil2.sampleChars. The
 * cipher text and the plain timestamp go into a query map that buildUrl or buildLogUrl turns into
 * a URL. Callback methods hand that URL to postRequest, which queues a FetchTextTask. The log
 * senders and requestLoginSync instead block in openStream or openPostStream and then readStream.
 * The static gameId and fromId that requestInit stores are read by every later request.
 */
package cn.draritro.sdk.api;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.download.TaskExecutor;
import cn.draritro.sdk.entry.Account2;
import cn.draritro.sdk.entry.Session;
import cn.draritro.sdk.entry.UserInfo2;
import cn.draritro.sdk.util.CipherUtil;
import cn.draritro.sdk.util.DeviceInfo;
import cn.draritro.sdk.util.LogStatistics;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.Md5Util;
import cn.draritro.sdk.util.PrefsHelper;
import cn.draritro.sdk.util.StorageHelper;
import cn.draritro.sdk.util.StringUtil2;
import cn.draritro.sdk.util.UserDataStore;
import cn.draritro.sdk.util.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared entry point for all API calls. Its state lives in the instance Context, the buoyEnabled
 * flag and two statics that every request reads.
 */
public class SdkApi {
	/**
	 * Used for resources, storage, preferences and connectivity checks. With getInstance, only the
	 * Context from the first call is kept.
	 */
	protected Context context;
	/**
	 * Created lazily and without synchronization. Later getInstance calls return this object and
	 * ignore their Context argument.
	 */
	private static SdkApi instance;
	/**
	 * Passed to LogStatistics.buildLogSummary for float-view logs. handleResponse sets it to false
	 * after the first float-view upload the server accepts, and nothing shown sets it back.
	 */
	private boolean buoyEnabled = true;

	/**
	 * Set only by requestInit. Because it is static, every instance and every request made after
	 * init shares the same value.
	 */
	protected static String gameId;// 游戏id
	protected static String fromId;// 渠道id

	protected SdkApi(Context context) {
		this.context = context;
	}

	public static SdkApi getInstance(Context context) {
		if (instance == null) {
			instance = new SdkApi(context);
		}

		return instance;
	}

	/**
	 * Assumes the drawable is a BitmapDrawable. Any other Drawable type causes a
	 * ClassCastException here. It is used only for the fallback image in loadBitmap.
	 */
	private Bitmap drawableToBitmap(Drawable drawable) {
		BitmapDrawable bd = (BitmapDrawable) drawable;

		return bd.getBitmap();
	}

	/**
	 * Clears a local log store only when the server replies with code "0". Type 1 clears the
	 * float-view logs and disables buoyEnabled, type 2 clears the login/register step logs, and
	 * type 3 clears the store used for menu logs. An empty reply (readStream gives "" on failure)
	 * or a reply that fails to parse keeps the logs, so they are sent again on the next call.
	 */
	private void handleResponse(int type, String msg) {
		if (!TextUtils.isEmpty(msg)) {
			try {
				Logger.d(msg, "sendLog");
				JSONObject jo = new JSONObject(msg);
				// getString throws when "code" is missing. The catch below treats that the same as
				// a failed upload.
				String code = jo.getString("code");
				if ("0".equals(code)) {
					if (type == 1) {
						LogStatistics.clearLogs(context);
						buoyEnabled = false;
					} else if (type == 2) {
						LogStatistics.clearLog2(context);
					} else if (type == 3) {
						LogStatistics.clearAccountLogs(context);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	Map extraParams = new HashMap();

	/**
	 * Does nothing at all unless external storage is mounted, so in that case even the internal
	 * copy is not written. Otherwise the same Account2 record goes to two stores: a properties
	 * file in the app's files directory and a file under external storage.
	 */
	void saveUserInfo(Session session) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 保存账号到应用目录，并到外部存储的公共文件
			String userInfoSrc = context.getFilesDir() + File.separator
					+ "kkk_user_info.properties";
			// Holds the user name, the password and the mobile number copied from the session.
			Account2 tmp = new Account2(session.userName, session.password);
			tmp.setMobile(session.mobile);
			UserDataStore store = UserDataStore.getInstance(userInfoSrc);
			store.saveRecord(tmp, this.context);

			// Second copy at a fixed path under external storage. Other apps that know this path
			// can find it there.
			UserDataStore nativeStore = UserDataStore.getInstance(Environment
					.getExternalStorageDirectory()
					+ "/Android/data/3kwan"
					+ "/USER.DAT");
			nativeStore.saveRecord(tmp, this.context);
		}
	}

	/**
	 * Returns true when there is an active network that is connected or connecting. It returns
	 * false when there is no active network.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {
			if (info.isConnectedOrConnecting()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取当前网络类型
	 */
	public static String getApnName(Context ctx) {
		String result = null;

		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo == null) {
			return null;
		}
		// Prefers the extra info, which is the APN name on mobile data. When that is null or
		// empty, it falls back to the type name, for example "WIFI". A null result, when there is
		// no active network, makes createHttpClient return null.
		result = netInfo.getExtraInfo();
		if (result != null && result.length() > 0) {
			return result;
		}

		return netInfo.getTypeName();
	}

	/**
	 * These version fields go into the clear query map, not into the encrypted p. If the named
	 * package is missing or has no version name, the fields default to versionCode "1" and
	 * versionName "1.0". Otherwise data[0] is used as the name and data[1] as the code.
	 */
	private void putVersionInfo(HashMap paramMap) {
		if (!Utils.isPackageInstalled(context, "cn.kkk5.charge.widget")) {
			paramMap.put("versionCode", "1");
			paramMap.put("versionName", "1.0");
		} else {
			String[] data = Utils.getNameCode(context, "cn.kkk5.charge.widget");
			if (data == null || TextUtils.isEmpty(data[0])) {
				paramMap.put("versionCode", "1");
				paramMap.put("versionName", "1.0");
			} else {
				paramMap.put("versionName", data[0]);
				paramMap.put("versionCode", data[1]);
			}
		}
	}

	/**
	 * Caches each device value so it is computed once and then read from encrypted preferences.
	 * The "device" key is checked first in StorageHelper's store. It is also written back there,
	 * so it can outlive the preferences. Keys with no branch below yield null.
	 */
	private String getDeviceInfo(final String key) {
		String result = null;
		if (key.equals("device")) {
			result = StorageHelper.readUtmaData(context);
			if (!TextUtils.isEmpty(result)) {
				return result;
			}
		}
		// Reached for every key on a cache miss, and for "device" when StorageHelper held nothing.
		result = PrefsHelper.getEncryptedString(context, key);
		if (TextUtils.isEmpty(result)) {
			if (key.equals("imei")) {
				result = DeviceInfo.getDeviceId2(context);
			} else if (key.equals("mac")) {
				result = DeviceInfo.getMacAddress2(context);
			} else if (key.equals("device")) {
				result = DeviceInfo.getDeviceSignature(context);
				// Saving here lets the first branch of later calls find the signature before
				// preferences are consulted.
				StorageHelper.saveUtmaData(context, result);
			} else if (key.equals("screen")) {
				result = DeviceInfo.getScreenSize(context);
			} else if (key.equals("model")) {
				result = DeviceInfo.getModel();
				// Models longer than 20 characters are cut to their first 19, so a 25-character
				// model becomes 19 characters. A model of exactly 20 characters is kept whole.
				if (result != null && result.length() > 20) {
					result = result.substring(0, 19);
				}
			}

			// Stores the freshly computed value, so the next call takes it from preferences
			// instead of querying the device again.
			PrefsHelper.putEncryptedString(context, key, result);
		}

		return result;
	}

	/**
	 * Returns null when getApnName finds no active network, and callers treat that as a failed
	 * request. On a WAP APN it sets 15 s connect and read timeouts, a 102400-byte socket buffer,
	 * redirect following, and routes through a fixed proxy on port 80. On any other network it
	 * uses a default client with 10 s timeouts.
	 */
	private static HttpClient createHttpClient(Context ctx) {
		HttpClient ret = null;
		String apn = getApnName(ctx);
		if (apn != null) {
			if (isWapNetwork(ctx)) {
				HttpParams params = new BasicHttpParams();
				int CONNECTION_TIMEOUT = 15000;
				int SO_TIMEOUT = 15000;
				int TCP_BUFFER_SIZE = 1024 * 100;
				HttpConnectionParams.setConnectionTimeout(params,
						CONNECTION_TIMEOUT);
				HttpConnectionParams.setSoTimeout(params, SO_TIMEOUT);
				HttpConnectionParams.setSocketBufferSize(params, TCP_BUFFER_SIZE);
				HttpClientParams.setRedirecting(params, true);
				// wap 接入点走运营商代理
				HttpHost proxy = new HttpHost("10.0.0.172", 80);
				params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
				ret = new DefaultHttpClient(params);
			} else {
				ret = new DefaultHttpClient();
				ret.getParams().setParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
				ret.getParams().setParameter(
						CoreConnectionPNames.SO_TIMEOUT, 10000);
			}
		}

		return ret;
	}

	/**
	 * Matches three APN names without regard to case. It is called only from createHttpClient
	 * after getApnName has found an active network, so getActiveNetworkInfo is non-null there.
	 */
	private static boolean isWapNetwork(Context ctx) {
		boolean ret = false;
		String apn = ((ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo().getExtraInfo();
		if (apn != null) {
			if (apn.equalsIgnoreCase("cmwap")) {
				ret = true;
			} else if (apn.equalsIgnoreCase("3gwap")) {
				ret = true;
			} else if (apn.equalsIgnoreCase("uniwap")) {
				ret = true;
			}
		}

		return ret;
	}

	/**
	 * Makes up to two GET attempts with no pause between them. After a non-200 reply it consumes
	 * the entity so the connection can be reused. When no client exists or both attempts fail, it
	 * returns the bundled "kkk_nodata_cat" drawable, looked up by name. A 200 reply whose body
	 * cannot be decoded returns null straight away rather than the fallback.
	 */
	public Bitmap loadBitmap(String url) {
		HttpClient httpClient = createHttpClient(context);
		HttpGet httpRequest = new HttpGet(url);
		HttpResponse response;
		Bitmap bitmap = null;
		// A null client skips the loop entirely and goes straight to the fallback image.
		for (int i = 0; httpClient != null && i < 2; i++) {
			try {
				response = httpClient.execute(httpRequest);
				StatusLine statusLine = response.getStatusLine();
				int state = statusLine.getStatusCode();
				Logger.d("status == " + state);
				if (state == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream is = entity.getContent();
					bitmap = BitmapFactory.decodeStream(is);
					is.close();
					return bitmap;
				}
				response.getEntity().consumeContent();
			} catch (ClientProtocolException e) {
				Logger.d(e.getMessage());
			} catch (IOException e) {
				Logger.d(e.getMessage());
			}
		}
		if (bitmap == null) {
			Resources r = context.getResources();
			Drawable noDataCat = r
					.getDrawable(context
							.getResources()
							.getIdentifier("kkk_nodata_cat", "drawable",
									context.getPackageName()));
			bitmap = drawableToBitmap(noDataCat);
		}

		return bitmap;
	}

	/**
	 * Blocking form of the callback-based login, so the caller's thread waits through network
	 * calls and retry sleeps. Mode 0 sends the account and password; any other mode sends the
	 * phone number and the code fields. It returns the raw reply text, "" when the network is down
	 * or both attempts fail, and null if building the JSON throws.
	 */
	public String requestLoginSync(int mode, String userName, String password,
			String phone, String code, String sign, String timeout) {
		String result = null;
		try {
			JSONObject param = new JSONObject();
			// The timestamp is sent below as ts, so the receiver can rebuild the same key. For
			// example, "1234567890" is hashed, the hex digest is concatenated with itself, and
			// that is passed to sampleChars.
			long timestamp = System.currentTimeMillis() / 1000;
			String timestampStr = timestamp + "";
			String md5Key = Md5Util.md5(timestampStr);
			md5Key = StringUtil2.sampleChars(md5Key + md5Key);

			param.put("mode", mode);
			if (mode == 0) {
				param.put("account", userName);
				param.put("password", password);
			} else {
				param.put("account", phone);
				param.put("code", code);
				param.put("code_sign", sign);
				param.put("code_timeout", timeout);
			}

			// The three config fields are added only after KkkService has loaded its config.
			// Before that they are simply absent.
			if (KkkService.sdkConfig != null) {
				param.put("phone_login_cfg",
						KkkService.sdkConfig.getPhoneLoginCfg());
				param.put("reg_auto_passwd_cfg",
						KkkService.sdkConfig.getRegAutoPasswdCfg());
				param.put("reg_ui_cfg", KkkService.sdkConfig.getRegUiCfg());
			}

			// Adds the game ids and device fields to the same JSON before it is encrypted.
			addCommonParams(param);
			Logger.d("login params: mode=" + mode);
			HashMap<String, String> paramMap = new HashMap<>();
			paramMap.put("ct", "user");
			paramMap.put("ac", "login");
			// All request data is inside this one encrypted value, while ct, ac and ts stay
			// readable in the URL.
			paramMap.put("p",
					CipherUtil.encrypt(param.toString(), md5Key));
			paramMap.put("ts", timestampStr);
			String url = buildUrl(paramMap);
			Logger.d("login url: " + url);
			// POSTs with no body, because the whole payload is already in the URL query.
			InputStream is = openPostStream(url, null);
			result = readStream(is);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Joins the lines without any separator, so line breaks in the reply are dropped. A null
	 * stream or a read error gives "", and any partial text is discarded. Both the reader and the
	 * stream are closed in finally, which releases the connection that openStream or
	 * openPostStream left open.
	 */
	protected String readStream(InputStream is) {
		if (is == null) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		BufferedReader in = new BufferedReader(new InputStreamReader(is));
		String line;

		try {
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			return "";
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return sb.toString();
	}

	/**
	 * Blocking account login, mode 0, with the phone-related fields left empty.
	 */
	public String requestLogin(String userName, String password) {
		return requestLoginSync(0, userName, password, "", "", "", "");
	}

	/**
	 * Base URL comes from the system property kkk.api.url, or the built-in default if it is unset.
	 * Parameters are appended as ?k=v&k=v in HashMap iteration order, not insertion order, and
	 * values are not URL-encoded. Null or empty values become empty strings. For example,
	 * {ct=user, ac=login} may produce base + "?ac=login&ct=user".
	 */
	protected String buildUrl(HashMap paramMap) {
		StringBuffer sb = null;
		String response;
		String baseUrl = System.getProperty("kkk.api.url", "https://api.sdk-host.example/");
		if (paramMap != null) {
			Set keys = paramMap.keySet();
			for (Iterator itr = keys.iterator(); itr.hasNext();) {
				String key = (String) itr.next();
				String value = (String) paramMap.get(key);
				if (TextUtils.isEmpty(value)) {
					value = "";
				}
				if (sb == null) {
					sb = new StringBuffer();
					sb.append("?");
				} else {
					sb.append("&");
				}
				sb.append(key);
				sb.append("=");
				sb.append(value);
			}
			String params = sb.toString();
			response = baseUrl + params;
		} else {
			response = baseUrl;
		}

		return response;
	}

	/**
	 * Blocking upload of the menu log. It sends the session's sessionId as user_id, or 0 when
	 * there is no session. Nothing is sent when the stored log is empty. A reply with code "0"
	 * clears the logs through handleResponse type 3.
	 */
	public void sendMenuLog() {
		try {
			JSONObject param = new JSONObject();
			long timestamp = System.currentTimeMillis() / 1000;
			String timestampStr = timestamp + "";
			String md5Key = Md5Util.md5(timestampStr);
			md5Key = StringUtil2.sampleChars(md5Key + md5Key);

			param.put("user_id",
					KkkService.session != null ? KkkService.session.sessionId
							: 0);
			Logger.d("send menu log request", "sendLog");
			String logInfo = LogStatistics.getMenuLog(context);
			param.put("statistics", logInfo);
			if (!TextUtils.isEmpty(logInfo)) {
				addCommonParams(param);
				HashMap<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("ct", "log");
				paramMap.put("ac", "menu_log");
				paramMap.put("p",
						CipherUtil.encrypt(param.toString(), md5Key));
				paramMap.put("ts", timestampStr);
				String url = buildLogUrl(paramMap);
				Logger.d("send menu log url: " + url, "sendLog");
				InputStream is = openStream(url);
				String response = readStream(is);
				handleResponse(3, response);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asynchronous request. postRequest runs it on TaskExecutor and delivers the reply text
	 * through a CallbackHandler.
	 */
	public void requestChargeCheck(int chargeMoney, int user_id,
			ApiCallback2 callback) {
		try {
			JSONObject param = new JSONObject();
			long timestamp = System.currentTimeMillis() / 1000;
			String timestampStr = timestamp + "";
			String md5Key = Md5Util.md5(timestampStr);
			md5Key = StringUtil2.sampleChars(md5Key + md5Key);

			param.put("user_id", user_id);
			param.put("charge_money", chargeMoney);
			addCommonParams(param);
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("ct", "user");
			paramMap.put("ac", "charge_check");
			paramMap.put("p",
					CipherUtil.encrypt(param.toString(), md5Key));
			paramMap.put("ts", timestampStr);
			String url = buildUrl(paramMap);
			Logger.d("charge_check url: " + url);
			postRequest(url, null, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the real name and ID number together with pos, encrypted, to the real_name action. The
	 * reply arrives asynchronously through the callback.
	 */
	public void requestAddRealName(int pos, int userId, String realName,
			String idNumber, ApiCallback2 callback) {
		try {
			JSONObject param = new JSONObject();
			long timestamp = System.currentTimeMillis() / 1000;
			String timestampStr = timestamp + "";
			String md5Key = Md5Util.md5(timestampStr);
			md5Key = StringUtil2.sampleChars(md5Key + md5Key);

			param.put("user_id", userId);
			param.put("real_name", realName);
			param.put("id_number", idNumber);
			param.put("pos", pos);
			addCommonParams(param);
			Logger.d("add real name params: " + param.toString());
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("ct", "user");
			paramMap.put("ac", "real_name");
			paramMap.put("p",
					CipherUtil.encrypt(param.toString(), md5Key));
			paramMap.put("ts", timestampStr);
			String url = buildUrl(paramMap);
			Logger.d("add real name url: " + url);
			postRequest(url, null, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the parsed reply into a fresh Session and replaces KkkService.session with it, then
	 * queues EntryDispatchTask for that session. Type 6 also marks the session as an auto login. A
	 * null response changes nothing.
	 */
	public void applyUserInfo(int type, String response) {
		if (response != null) {
			UserInfo2 userInfo = UserInfo2.parse(response);
			Session session = new Session();
			session.mobile = userInfo.getMobile();
			session.sessionId = userInfo.getSessionId();
			session.sign = userInfo.getSign();
			session.timestamp = userInfo.getTimestamp();
			session.userId = userInfo.getUserId();
			session.userName = userInfo.getUserName();
			session.password = userInfo.getPassword();
			session.realNameState = userInfo.getLimit(); // 充值限额, SetRechargeLimit 也存在这里
			session.rechargeLimitState = userInfo.getRechargeLimitState();
			session.regType = userInfo.getRegType();
			session.loginCount = userInfo.getLoginCount();
			session.vipLevel = userInfo.getVipLevel();
			session.avatar = userInfo.getAvatar();
			session.channelId = userInfo.getChannelId();
			if (type == 6) {
				session.autoLogin = 1;
			}

			KkkService.session = session;
			postUserInfo(session);
		}
	}

	/**
	 * Fire-and-forget notice log. postRequest gets a null callback, so the reply is never read and
	 * the local logs are not cleared.
	 */
	public void sendNoticeLog(int type, String noticeId, int userId) {
		try {
			JSONObject param = new JSONObject();
			long timestamp = System.currentTimeMillis() / 1000;
			String timestampStr = timestamp + "";
			String md5Key = Md5Util.md5(timestampStr);
			md5Key = StringUtil2.sampleChars(md5Key + md5Key);

			Logger.d("send notice log request", "sendLog");
			param.put("user_id", userId);
			param.put("notice_id", noticeId);
			param.put("type", type);
			addCommonParams(param);
			Logger.d(
					"send notice log params: " + param.toString(), "sendLog");
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("ct", "log");
			paramMap.put("ac", "notice_log");
			paramMap.put("p",
					CipherUtil.encrypt(param.toString(), md5Key));
			paramMap.put("ts", timestampStr);
			String url = buildLogUrl(paramMap);
			Logger.d("send notice log url: " + url, "sendLog");
			postRequest(url, null, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses ct "send_code" with no ac parameter, unlike the user endpoints.
	 */
	public void requestSendCode(int pos, String phone, ApiCallback2 callback) {
		try {
			JSONObject param = new JSONObject();
			long timestamp = System.currentTimeMillis() / 1000;
			String timestampStr = timestamp + "";
			String md5Key = Md5Util.md5(timestampStr);
			md5Key = StringUtil2.sampleChars(md5Key + md5Key);
			param.put("phone", phone);
			param.put("pos", pos);
			addCommonParams(param);
			Logger.d("send code params: " + param.toString());
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("ct", "send_code");
			paramMap.put("p",
					CipherUtil.encrypt(param.toString(), md5Key));
			paramMap.put("ts", timestampStr);
			String url = buildUrl(paramMap);
			Logger.d("send code url: " + url);
			postRequest(url, null, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same payload as requestLoginSync, but sent asynchronously through postRequest with the reply
	 * going to the callback.
	 */
	public void requestLogin(int mode, String userName, String password,
			String phone, String code, String sign, String timeout,
			ApiCallback2 callback) {
		try {
			JSONObject param = new JSONObject();
			long timestamp = System.currentTimeMillis() / 1000;
			String timestampStr = timestamp + "";
			String md5Key = Md5Util.md5(timestampStr);
			md5Key = StringUtil2.sampleChars(md5Key + md5Key);

			param.put("mode", mode);
			if (mode == 0) {
				param.put("account", userName);
				param.put("password", password);
			} else {
				param.put("account", phone);
				param.put("code", code);
				param.put("code_sign", sign);
				param.put("code_timeout", timeout);
			}

			if (KkkService.sdkConfig != null) {
				param.put("phone_login_cfg",
						KkkService.sdkConfig.getPhoneLoginCfg());
				param.put("reg_auto_passwd_cfg",
						KkkService.sdkConfig.getRegAutoPasswdCfg());
				param.put("reg_ui_cfg", KkkService.sdkConfig.getRegUiCfg());
			}

			addCommonParams(param);
			Logger.d("login params: mode=" + mode);
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("ct", "user");
			paramMap.put("ac", "login");
			paramMap.put("p",
					CipherUtil.encrypt(param.toString(), md5Key));
			paramMap.put("ts", timestampStr);
			String url = buildUrl(paramMap);
			Logger.d("login url: " + url);
			postRequest(url, null, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the same mode-dependent account or phone fields as login. real_name and id_number are
	 * included only when showRealName is true.
	 */
	public void requestRegister(int mode, String userName, String password,
			String phone, String code, String sign, String timeout,
			boolean showRealName, String realName, String IdCard,
			ApiCallback2 callback) {
		try {
			JSONObject param = new JSONObject();
			long timestamp = System.currentTimeMillis() / 1000;
			String timestampStr = timestamp + "";
			String md5Key = Md5Util.md5(timestampStr);
			md5Key = StringUtil2.sampleChars(md5Key + md5Key);

			param.put("mode", mode);
			if (mode == 0) {
				param.put("account", userName);
				param.put("password", password);
			} else {
				param.put("account", phone);
				param.put("code", code);
				param.put("code_sign", sign);
				param.put("code_timeout", timeout);
			}

			if (showRealName) {
				param.put("real_name", realName);
				param.put("id_number", IdCard);
			}

			if (KkkService.sdkConfig != null) {
				param.put("phone_login_cfg",
						KkkService.sdkConfig.getPhoneLoginCfg());
				param.put("reg_auto_passwd_cfg",
						KkkService.sdkConfig.getRegAutoPasswdCfg());
				param.put("reg_ui_cfg", KkkService.sdkConfig.getRegUiCfg());
			}

			addCommonParams(param);
			Logger.d("register params: mode=" + mode);
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("ct", "user");
			paramMap.put("ac", "register");
			paramMap.put("p",
					CipherUtil.encrypt(param.toString(), md5Key));
			paramMap.put("ts", timestampStr);

			String url = buildUrl(paramMap);
			Logger.d("register url: " + url);
			postRequest(url, null, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Queues RedDotUpdateTask on TaskExecutor. The task reports through a TimestampHandler bound
	 * to the main looper, which holds the callback and the Context.
	 */
	public void initAsync(Context context, ResultCallback callback) {
		TimestampHandler timestampHandler = new TimestampHandler(this,
				Looper.getMainLooper(), callback, context);
		TaskExecutor.getInstance().execute(
				new RedDotUpdateTask(this, timestampHandler));
	}

	/**
	 * Hands the session to EntryDispatchTask on TaskExecutor, so the work happens off the calling
	 * thread.
	 */
	public void postUserInfo(Session user) {
		TaskExecutor.getInstance().execute(new EntryDispatchTask(this, user));
	}

	/**
	 * An empty or null URL is ignored. Otherwise ImageLoadTask fetches the image in the background
	 * and ImageHandler receives the result.
	 */
	public void loadImage(String url, ImageView imageView) {
		if (!TextUtils.isEmpty(url)) {
			ImageHandler imageHandler = new ImageHandler(this);
			TaskExecutor.getInstance().execute(
					new ImageLoadTask(this, url, imageView, imageHandler));
		}
	}

	/**
	 * Both URLs are required, or nothing happens. The two tasks share one StateDrawableHandler and
	 * run independently, so either image may arrive first.
	 */
	public void loadImagePair(String defaultUrl, String clickUrl,
			ImageView imageView) {
		if (TextUtils.isEmpty(defaultUrl) || TextUtils.isEmpty(clickUrl)) {
			return;
		}
		StateDrawableHandler drawableHandler = new StateDrawableHandler(this);
		TaskExecutor.getInstance().execute(
				new DefaultImageTask(this, defaultUrl, imageView,
						drawableHandler));
		TaskExecutor.getInstance().execute(
				new ClickImageTask(this, clickUrl, imageView, drawableHandler));
	}

	/**
	 * Stores fid and gid in the statics before addCommonParams reads them, so this request and
	 * every later one carry them. Unlike the other requests, this one also puts version info into
	 * the clear query map.
	 */
	public void requestInit(String fid, String gid, ApiCallback2 callback) {
		fromId = fid;
		gameId = gid;
		JSONObject param = new JSONObject();
		long timestamp = System.currentTimeMillis() / 1000;
		String timestampStr = timestamp + "";
		String md5Key = Md5Util.md5(timestampStr);
		md5Key = StringUtil2.sampleChars(md5Key + md5Key);
		addCommonParams(param);
		Logger.d("init params: " + param.toString());
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("ct", "init");
		paramMap.put("p", CipherUtil.encrypt(param.toString(), md5Key));
		paramMap.put("ts", timestampStr);
		putVersionInfo(paramMap);
		String url = buildUrl(paramMap);
		Logger.d("init url: " + url);
		postRequest(url, null, callback);
	}

	/**
	 * Phone login goes through the register action with mode 1, not the login action, and sends no
	 * real-name fields.
	 */
	public void requestLoginPhone(String phone, String code, String sign,
			String timeout, ApiCallback2 callback) {
		requestRegister(1, "", "", phone, code, sign, timeout, false, "", "",
				callback);
	}

	/**
	 * Same register call with mode 1, but here the real name and ID number are included.
	 */
	public void requestLoginAccount(String mobile, String code, String sign,
			String time, String realName, String idNumber, ApiCallback2 callback) {
		requestRegister(1, "", "", mobile, code, sign, time, true, realName,
				idNumber, callback);
	}

	/**
	 * Device values come through the getDeviceInfo cache, while network, operator and location are
	 * read fresh on each call. Any JSONException is only printed, so the JSON may end up with only
	 * some of these fields.
	 */
	public void addCommonParams(JSONObject param) {
		try {
			param.put("from_id", fromId);
			param.put("game_id", gameId);
			param.put("imei", getDeviceInfo("imei"));
			param.put("mac", getDeviceInfo("mac"));
			param.put("device", getDeviceInfo("device"));
			param.put("screen", getDeviceInfo("screen"));
			param.put("model", getDeviceInfo("model"));
			param.put("platform", "2");
			param.put("system", DeviceInfo.getSystemVersion());
			param.put("system_language", Locale.getDefault().getLanguage());
			param.put("net", DeviceInfo.getNetworkType(context));
			param.put("operator", DeviceInfo.getOperator(context));
			param.put("location", DeviceInfo.getLocation(context));
			param.put("game_version", DeviceInfo.getSystemVersion());
			param.put("version", "4.0");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * GETs up to two times and sleeps 2 s after each failed attempt, including the last one. A
	 * full failure therefore blocks for about 4 s plus the client timeouts. It returns null when
	 * there is no network, no client, or both attempts fail. On success the caller owns the open
	 * stream and must close it, which readStream does.
	 */
	protected InputStream openStream(String url) {
		if (!isNetworkAvailable(context)) {
			Logger.d("\u6ca1\u6709\u7f51\u7edc!");
			return null;
		}
		HttpClient httpClient = createHttpClient(context);
		if (httpClient == null) {
			return null;
		}
		HttpGet httpRequest = new HttpGet(url);
		httpRequest.setHeader("content-type", "application/json");
		for (int i = 0; i < 2; i++) {
			try {
				HttpResponse response = httpClient.execute(httpRequest);
				StatusLine statusLine = response.getStatusLine();
				int state = statusLine.getStatusCode();
				Logger.d("status == " + state);
				if (state == HttpStatus.SC_OK) {
					return response.getEntity().getContent();
				}
				// 释放连接, 才能重试
				response.getEntity().consumeContent();
			} catch (ClientProtocolException e) {
				Logger.d(e.getMessage());
			} catch (IOException e) {
				Logger.d(e.getMessage());
			}
			// 失败后等待 2 秒再重试
			try {
				// An interrupt ends the sleep early and is swallowed, which clears the interrupt
				// flag, and the next attempt still runs.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
		}

		return null;
	}

	/**
	 * POST version of openStream, with the same two attempts, 2 s sleeps and null results. A
	 * non-null param is sent as its bytes in the platform default charset, labelled text/html.
	 */
	protected InputStream openPostStream(String url, String param) {
		if (!isNetworkAvailable(context)) {
			Logger.d("\u6ca1\u6709\u7f51\u7edc!");
			return null;
		}
		HttpClient httpClient = createHttpClient(context);
		if (httpClient == null) {
			return null;
		}
		HttpPost httpRequest = new HttpPost(url);
		httpRequest.setHeader("content-type", "text/html");
		if (param != null) {
			try {
				HttpEntity entity = new ByteArrayEntity(param.getBytes());
				httpRequest.setEntity(entity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (int i = 0; i < 2; i++) {
			try {
				HttpResponse response = httpClient.execute(httpRequest);
				StatusLine statusLine = response.getStatusLine();
				int state = statusLine.getStatusCode();
				Logger.d("status == " + state);
				if (state == HttpStatus.SC_OK) {
					return response.getEntity().getContent();
				}
				// 释放连接, 才能重试
				response.getEntity().consumeContent();
			} catch (ClientProtocolException e) {
				Logger.d(e.getMessage());
			} catch (IOException e) {
				Logger.d(e.getMessage());
			}
			// 失败后等待 2 秒再重试
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
		}

		return null;
	}

	/**
	 * Same query building as buildUrl, but the base URL comes from the kkk.log.url property or its
	 * default, so all log uploads go to a separate host.
	 */
	protected String buildLogUrl(HashMap paramMap) {
		StringBuffer sb = null;
		String response;
		String baseUrl = System.getProperty("kkk.log.url", "https://log.sdk-host.example/");
		if (paramMap != null) {
			Set keys = paramMap.keySet();
			for (Iterator itr = keys.iterator(); itr.hasNext();) {
				String key = (String) itr.next();
				String value = (String) paramMap.get(key);
				if (TextUtils.isEmpty(value)) {
					value = "";
				}
				if (sb == null) {
					sb = new StringBuffer();
					sb.append("?");
				} else {
					sb.append("&");
				}
				sb.append(key);
				sb.append("=");
				sb.append(value);
			}
			String params = sb.toString();
			response = baseUrl + params;
		} else {
			response = baseUrl;
		}

		return response;
	}

	/**
	 * Blocking upload of the float-view log summary, built with the current buoyEnabled value.
	 * Nothing is sent when the summary is empty. A reply with code "0" clears those logs and turns
	 * buoyEnabled off for later summaries.
	 */
	public void sendFloatViewLog() {
		try {
			JSONObject param = new JSONObject();
			long timestamp = System.currentTimeMillis() / 1000;
			String timestampStr = timestamp + "";
			String md5Key = Md5Util.md5(timestampStr);
			md5Key = StringUtil2.sampleChars(md5Key + md5Key);

			param.put("user_id",
					KkkService.session != null ? KkkService.session.sessionId
							: 0);
			Logger.d("send float view log request", "sendLog");
			String logInfo = LogStatistics.buildLogSummary(buoyEnabled, context);
			if (!TextUtils.isEmpty(logInfo)) {
				param.put("statistics", logInfo);
				addCommonParams(param);
				Logger.d("send float view log params: " + param.toString(),
						"sendLog");
				HashMap<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("ct", "log");
				paramMap.put("ac", "buoy_log");
				paramMap.put("p",
						CipherUtil.encrypt(param.toString(), md5Key));
				paramMap.put("ts", timestampStr);
				String url = buildLogUrl(paramMap);
				Logger.d("send float view log url: " + url, "sendLog");
				InputStream is = openStream(url);
				String response = readStream(is);
				handleResponse(1, response);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Account registration in mode 0, without real-name fields.
	 */
	public void requestAccountRegister(String userName, String password,
			ApiCallback2 callback) {
		requestRegister(0, userName, password, "", "", "", "", false, "", "",
				callback);
	}

	/**
	 * Account registration in mode 0, with the real name and ID number included.
	 */
	public void requestAccountRegister(String userName, String password,
			String realName, String idNumber, ApiCallback2 callback) {
		requestRegister(0, userName, password, "", "", "", "", true, realName,
				idNumber, callback);
	}

	/**
	 * Expects a reply shaped like {"data":{"d":cipher,"ts":time}} and rebuilds the key from the
	 * server's ts in the same way requests build theirs. A missing key or a null decrypt result
	 * both surface as JSONException, so callers handle a single exception type.
	 */
	public String decryptResponse(String response) throws JSONException {
		JSONObject data = new JSONObject(response).getJSONObject("data");
		String content = data.getString("d");
		String key = Md5Util.md5(data.getString("ts"));
		key = StringUtil2.sampleChars(key + key);
		String result = CipherUtil.decrypt(content, key);
		if (result == null) {
			throw new JSONException("decrypt failed");
		}
		Logger.d("decrypt result received");
		return result;
	}

	/**
	 * Blocking upload of the login/register step logs, always with user_id 0 and the config fields
	 * when they are loaded. Nothing is sent when the summary is empty. A reply with code "0"
	 * clears these logs through handleResponse type 2.
	 */
	public void sendLoginRegisterLog() {
		try {
			JSONObject param = new JSONObject();
			long timestamp = System.currentTimeMillis() / 1000;
			String timestampStr = timestamp + "";
			String md5Key = Md5Util.md5(timestampStr);
			md5Key = StringUtil2.sampleChars(md5Key + md5Key);

			Logger.d("send login register log request", "sendLog");
			param.put("user_id", 0);
			String logInfo = LogStatistics.buildLog2Summary(context);
			if (!TextUtils.isEmpty(logInfo)) {
				param.put("statistics", logInfo);
				if (KkkService.sdkConfig != null) {
					param.put("phone_login_cfg",
							KkkService.sdkConfig.getPhoneLoginCfg());
					param.put("reg_auto_passwd_cfg",
							KkkService.sdkConfig.getRegAutoPasswdCfg());
					param.put("reg_ui_cfg", KkkService.sdkConfig.getRegUiCfg());
				}
				addCommonParams(param);
				Logger.d("send login register log params: " + param.toString(),
						"sendLog");
				HashMap<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("ct", "log");
				paramMap.put("ac", "reg_step_log");
				paramMap.put("p",
						CipherUtil.encrypt(param.toString(), md5Key));
				paramMap.put("ts", timestampStr);
				String url = buildLogUrl(paramMap);
				Logger.d("send login register log url: " + url, "sendLog");
				InputStream is = openStream(url);
				String response = readStream(is);
				handleResponse(2, response);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asynchronous account login, mode 0.
	 */
	public void requestAccountLogin(String userName, String password,
			ApiCallback2 callback) {
		requestLogin(0, userName, password, "", "", "", "", callback);
	}

	/**
	 * Asynchronous phone-code login, mode 1, through the login action.
	 */
	public void requestPhoneLogin(String phone, String code, String sign,
			String timeout, ApiCallback2 callback) {
		requestLogin(1, "", "", phone, code, sign, timeout, callback);
	}

	/**
	 * Without a network, a non-null callback gets "" right away on the calling thread and no task
	 * is queued. Otherwise FetchTextTask runs on TaskExecutor and reports through a
	 * CallbackHandler. A null callback is allowed, for example in sendNoticeLog.
	 */
	public void postRequest(String url, String param, ApiCallback2 callback) {
		if (!isNetworkAvailable(context)) {
			if (callback != null) {
				callback.onResult("");
			}

			return;
		}
		CallbackHandler callbackHandler = new CallbackHandler(this, callback);
		TaskExecutor.getInstance().execute(
				new FetchTextTask(this, url, param, callbackHandler));
	}
}
