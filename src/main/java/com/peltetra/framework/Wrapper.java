package com.peltetra.framework;

import android.content.Context;
import android.util.Log;

import com.peltetra.Util.SdkHttpListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

/**
 * 开发者信息（打包时的配置，asset rsdk.properties）和插件访问游戏服务器（登录验证、下单）的公共部分。
 */
public class Wrapper {
	private static final String LOG_TAG = "Wrapper";
	/** 开发者信息所在的asset */
	private static final String DEVELOPER_INFO = "rsdk.properties";
	/** 设置此Java系统属性（如 http://127.0.0.1:8080）后，服务器请求发往该主机而非代码中的主机 */
	private static final String SERVER_PROPERTY = "rsdk.server";

	private static Hashtable<String, String> sDeveloperInfo = new Hashtable<String, String>();

	/** 读入asset中的开发者信息 */
	public static void initDeveloperInfo(Context context) {
		Hashtable<String, String> info = new Hashtable<String, String>();
		try {
			InputStream in = context.getAssets().open(DEVELOPER_INFO);
			Properties p = new Properties();
			p.load(new InputStreamReader(in, "UTF-8"));
			in.close();
			for (String key : p.stringPropertyNames()) {
				info.put(key, p.getProperty(key));
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "can't read " + DEVELOPER_INFO, e);
		}
		sDeveloperInfo = info;
	}

	public static Hashtable<String, String> getDeveloperInfo() {
		return sDeveloperInfo;
	}

	/** 插件向服务器下单的地址，与登录验证地址(oauthLoginServer)同在游戏服务器上 */
	public static String getSDKParm_r_order_url(String sdkServerName) {
		return serverDir() + "order/" + sdkServerName;
	}

	/** 渠道支付结果通知游戏服务器的地址 */
	public static String getSDKParm_r_nofify_url(String sdkServerName) {
		return serverDir() + "notify/" + sdkServerName;
	}

	private static String serverDir() {
		String login = sDeveloperInfo.get("oauthLoginServer");
		return login.substring(0, login.lastIndexOf('/') + 1);
	}

	/** 在后台线程中向url发POST表单请求，结果在主线程中交给listener */
	static void post(final String url, final Map<String, String> params, final SdkHttpListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String response = null;
				try {
					String host = System.getProperty(SERVER_PROPERTY);
					String target = host == null ? url : host + url.replaceFirst("^[a-z]+://[^/]*", "");
					StringBuilder form = new StringBuilder();
					for (Map.Entry<String, String> e : params.entrySet()) {
						if (form.length() > 0) {
							form.append('&');
						}
						form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
					}
					Log.d(LOG_TAG, "post " + target + " " + form);
					HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(form.toString().getBytes("UTF-8"));
					out.close();
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						InputStream in = conn.getInputStream();
						ByteArrayOutputStream body = new ByteArrayOutputStream();
						byte[] buffer = new byte[4096];
						for (int n; (n = in.read(buffer)) > 0; ) {
							body.write(buffer, 0, n);
						}
						in.close();
						response = body.toString("UTF-8");
					}
					conn.disconnect();
				} catch (Exception e) {
					Log.e(LOG_TAG, "post " + url + " failed", e);
				}
				final String result = response;
				PluginWrapper.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						if (result == null) {
							listener.onError();
						} else {
							listener.onResponse(result);
						}
					}
				});
			}
		}).start();
	}
}
