/*
 * Receives the Youai SDK's results and branches on the event code that the adapter's login and pay
 * calls pass in. A login event reads the token, timestamp and open id from the Intent, stores the
 * open id on the adapter, builds session JSON and starts the common login flow with the adapter's
 * activity and callback. The other codes only print or log.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.content.Intent;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.youai.sdk.YouaiSDK;
import com.youai.sdk.YouaiSDKEventsListener;

import org.json.JSONException;
import org.json.JSONObject;

class YouaiEventsListener implements YouaiSDKEventsListener {

	final YouaiSdkAdapter adapter;

	YouaiEventsListener(YouaiSdkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onEventDispatch(int eventCode, Intent data) {
		if (eventCode == YouaiSDK.LOGIN_ACTION_CODE) {
			// ... login ok
			System.out.println("........login ok..........");
			String sign = data.getStringExtra("token");
			String timestamp = data.getStringExtra("timestamp");
			// The field is static so that the adapter's submitExtendData and setFlowViewVisible
			// can see it; both do nothing while it is empty.
			YouaiSdkAdapter.openId = data.getStringExtra("open_id");
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("sign", sign);
				jsonObject.put("Timestamp", timestamp);
				jsonObject.put("openId", YouaiSdkAdapter.openId);
				jsonObject.put("channel", "syb");
				jsonObject.put("game_id",
						PhoneInfoUtil.getGameId(adapter.activity));

				// The session data is set before the login call, and a JSONException from any put
				// skips both, so no login starts and the callback hears nothing.
				CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
				// sdk开始登陆
				// 调登陆接口
				LoginManager.loginWithAccountAndGame(adapter.activity,
						YouaiSdkAdapter.openId, YouaiSdkAdapter.openId,
						"syb", adapter.callBack);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (eventCode == YouaiSDK.PAY_ACTION_CODE) {
			// ... pay ok
			System.out.println("........pay ok..........");
			String orderId = data.getStringExtra("order_id");
		} else if (eventCode == YouaiSDK.EXIT_ACTION_CODE) {
			// ... exit app?
			System.out.println("........exit app?..........");
		} else if (eventCode == YouaiSDK.ERROR_ACTION_CODE) {
			// ... has error
			System.out.println("........has error..........");
			String errMsg = data.getStringExtra("err_msg");
			DebugLog.logDebug("err_msg = " + errMsg);
		}
	}

}
