package com.peltetra.framework;

import android.content.Context;
import android.util.Log;

import com.peltetra.Util.SdkHttpListener;
import com.peltetra.framework.java.RSDKIAP;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付插件的公共部分：把支付结果交给游戏（RSDKIAP的监听器），以及到游戏服务器的下单。
 * 结果码：0 支付成功，1 支付失败，3 网络错误，4 支付信息不全，5 初始化成功，6 初始化失败。
 */
public class IAPWrapper {
	private static final String LOG_TAG = "IAPWrapper";

	public static void onPayResult(InterfaceIAP plugin, int code, String msg) {
		Log.d(LOG_TAG, "onPayResult(" + plugin.getPluginId() + ", " + code + ", " + msg + ")");
		RSDKIAP.getInstance().onCallBack(code, msg);
	}

	/** 下单请求的参数 */
	public static Hashtable<String, String> formatPayRequestData(String price, String roleId, String serverId,
			String pid, String productId, String productName, String amount, String productType, String productCount,
			String ext) {
		Hashtable<String, String> data = new Hashtable<String, String>();
		data.put("price", price);
		data.put("role_id", roleId);
		data.put("server_id", serverId);
		data.put("pid", pid);
		data.put("product_id", productId);
		data.put("product_name", productName);
		data.put("amount", amount);
		data.put("product_type", productType);
		data.put("product_count", productCount);
		data.put("ext", ext);
		return data;
	}

	/** 把下单数据发到params中的r_order_url，其余参数作为表单 */
	public static void getPayOrderId(Context context, Hashtable<String, String> params, SdkHttpListener listener) {
		Hashtable<String, String> form = new Hashtable<String, String>(params);
		String url = form.remove("r_order_url");
		Wrapper.post(url, form, listener);
	}

	/** 服务器返回 {"status":"ok","rsdk_ret":{"order_id":...}} 时返回订单，否则告诉callback下单失败并返回null */
	public static GetOrderIdCallbackDataInfo handlerGetOrderIdDataFromServer(String response, IPayCallback callback) {
		try {
			JSONObject json = new JSONObject(response);
			if ("ok".equals(json.optString("status"))) {
				GetOrderIdCallbackDataInfo info = new GetOrderIdCallbackDataInfo();
				info.orderId = json.getJSONObject("rsdk_ret").getString("order_id");
				return info;
			}
		} catch (JSONException e) {
			Log.e(LOG_TAG, "order server", e);
		}
		Log.e(LOG_TAG, "order server: " + response);
		callback.onFailed(1, response);
		return null;
	}
}
