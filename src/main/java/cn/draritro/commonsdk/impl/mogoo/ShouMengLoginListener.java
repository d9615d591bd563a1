/*
 * Maps the ShouMeng SDK's result codes onto the callback from the wrapped ShouMengSdk, with code 0
 * meaning success for init, login, logout and pay. A successful login stores the user id and
 * builds session JSON for CommonBackLoginInfo. It then runs the account login through LoginManager
 * and shows the floating button.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sdklm.entity.CallbackInfo;
import com.sdklm.listener.OnSDKListener;
import com.sdklm.shoumeng.sdk.game.ShouMengSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

class ShouMengLoginListener implements OnSDKListener {

	final ShouMengSdk sdk;
	
	ShouMengLoginListener(ShouMengSdk sdk){
		this.sdk = sdk;
	}
	
	/**
	 * 初始化时状态
	 */
	@Override
	public void onInit(int code) {
		if (code == 0) {
			sdk.getCallBack().initOnFinish("初始化成功",0);
		}else {
			sdk.getCallBack().initOnFinish("初始化失败,获取参数失败",-1);
		}
	}

	/**
	 * 登录时状态。
	 */
	@Override
	public void onLogin(CallbackInfo info, int code) {
		if (code == 0) {
			// Static field, so the id is shared by every ShouMengSdk instance; it is set before
			// the login call below.
			ShouMengSdk.userId = info.getUserId();
			sdk.sdkAppId = ShouMengSdk.getSdkAppId();
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("user_id", info.getUserId());
				jsonObject.put("login_account", info.getUserAccount());
				jsonObject.put("session_id", info.getTokenInfo());
				jsonObject.put("platform_api_version", 2);
				jsonObject.put("channel", "shoumeng");
				jsonObject.put("game_id", PhoneInfoUtil.getGameId(sdk.getActivity()));
				CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
				CommonBackLoginInfo.getInstance().hasCheck = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}

			LoginManager.loginWithAccountAndGame(sdk.getActivity(), sdk.sdkAppId,
					sdk.getUserId(), "shoumeng", sdk.getCallBack());
			//同步调用显示 圆点状态
			ShouMengSDKManager.getInstance(sdk.getActivity()).sdkFloat(true);
		} else if (201 == code) {
        	LoginManager.notifyLoginResult(sdk.getActivity(), sdk.getCallBack(), -1);
        } else if (203 == code) {
        	LoginManager.notifyLoginResult(sdk.getActivity(), sdk.getCallBack(), -1);
        } 
	}

	/**
	 * 登出时状态。
	 */
	@Override
	public void onLogout(int code) {
		// A non-zero logout code is ignored.
		if (code == 0) {
			sdk.getCallBack().ReloginOnFinish("用户切换账号",0);
			DebugLog.logDebug("onLogout success");
		}
	}

	/**
	 * 支付时状态。
	 */
	@Override
	public void onPay(int code) {
		if (code == 0) {
			LoginManager.notifyChargeResult(sdk.getCallBack(), 0);
		} else if (402 == code) {
			LoginManager.notifyChargeResult(sdk.getCallBack(), -2);
		}else {
			LoginManager.notifyChargeResult(sdk.getCallBack(), -2);
		}
	}

}
