/*
 * Receives channel SDK events through @Subscribe handlers and passes each outcome to the owning
 * BaseChannelSdk's callBack with a status code: 0 for success, -1 for init or login failure, and
 * -2 for logout failure, exit cancel and payment exit. A successful login builds a session object,
 * stores it in the CommonBackLoginInfo singleton and continues through LoginManager. A logout
 * either restarts login or reports an account switch, depending on the owner's state.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件订阅方式
 */
class CommonSdkImplUcClosure extends SDKEventReceiver {
	/**
	 * Supplies the activity, callBack and switchingAccount flag that the handlers use.
	 */
	final BaseChannelSdk owner;

	CommonSdkImplUcClosure(BaseChannelSdk owner) {
		super();
		this.owner = owner;
	}

	/**
	 * 初始化成功
	 */
	@Subscribe(event = 1)
	private void onInitSucc() {
		DebugLog.logDebug("onInitSucc  初始化成功");
		owner.callBack.initOnFinish("初始化成功", 0);
	}

	/**
	 * 初始化失败
	 */
	@Subscribe(event = 2)
	private void onInitFailed(String msg) {
		DebugLog.logDebug("onInitFailed  初始化失败" + " msg=" + msg);
		owner.callBack.initOnFinish("初始化失败", -1);
	}

	/**
	 * 登录成功
	 */
	@Subscribe(event = 4)
	private void onLoginSucc(String sid) {
		DebugLog.logDebug("onLoginSucc  登录成功");
		// A JSONException while filling this object skips both storing the session and calling
		// LoginManager, so no login result is reported for this sid.
		JSONObject sessionObj = new JSONObject();
		try {
			sessionObj.put("sid", sid);
			sessionObj.put("cpId", PhoneInfoUtil.getCPID(owner.activity));
			sessionObj.put("gameId", PhoneInfoUtil.getAppId(owner.activity));
			sessionObj.put("channelId", "0");
			sessionObj.put("serverId", PhoneInfoUtil
					.getServiceID(owner.activity));
			if (BaseChannelSdk.channelName.equals("wandou")) {
				sessionObj.put("platform_api_version", "2");
			}
			sessionObj.put("channel", BaseChannelSdk.channelName);
			sessionObj.put("game_id",
					PhoneInfoUtil.getGameId(owner.activity));
			// Stored ahead of the LoginManager call, so the singleton already holds this session
			// and hasCheck is true when the login continues with two empty strings and the channel
			// name.
			CommonBackLoginInfo.getInstance().setSessionData(sessionObj);
			CommonBackLoginInfo.getInstance().hasCheck = true;
			LoginManager.loginWithAccountAndGame(owner.activity, "", "",
					BaseChannelSdk.channelName, owner.callBack);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 登录失败
	 */
	@Subscribe(event = 5)
	private void onLoginFailed(String msg) {
		DebugLog.logDebug("onLoginFailed  登录失败");
		// The SDK's msg is neither logged nor forwarded; the result is always -1.
		LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
	}

	/**
	 * 注销成功
	 */
	@Subscribe(event = 13)
	private void onLogoutSucc() {
		// When BaseChannelSdk.access$2900(owner) is true, switchingAccount is cleared first and
		// login starts again with null login info. Otherwise the game only gets ReloginOnFinish
		// with code 0.
		if (BaseChannelSdk.access$2900(owner)) {
			owner.switchingAccount = false;
			DebugLog.logDebug("调用切换账号");
			owner.login(owner.activity, (CommonSdkLoginInfo) null);
		} else {
			// 注销成功
			DebugLog.logDebug("通知切换账号");
			owner.callBack.ReloginOnFinish("用户切换账号", 0);
		}

	}

	/**
	 * 注销失败
	 */
	@Subscribe(event = 14)
	private void onLogoutFailed() {
		owner.callBack.logoutOnFinish("注销失败", -2);
	}

	/**
	 * 退出成功
	 */
	@Subscribe(event = 15)
	private void onExit(String msg) {
		// The msg argument is ignored in both exit handlers.
		owner.callBack.exitViewOnFinish("退出成功", 0);
	}

	/**
	 * 退出失败
	 */
	@Subscribe(event = 16)
	private void onExitCanceled(String msg) {
		owner.callBack.exitViewOnFinish("退出失败", -2);
	}
	
	@Subscribe(event = 7)
    private void onCreateOrderSucc(OrderInfo orderInfo) {

        DebugLog.logDebug(BaseChannelSdk.channelName + " onCreateOrderSucc");
        // Order details are only logged; the game gets charge result 0 whether or not orderInfo is
        // null.
        if (orderInfo != null) {


            String orderIdText        = String.format("'orderId':'%s'", orderInfo.getOrderId());
            String orderAmountText    = String.format("'orderAmount':'%s'", orderInfo.getOrderAmount());
            String payWayText         = String.format("'payWay':'%s'", orderInfo.getPayWay());
            String payWayNameText = String.format("'payWayName':'%s'", orderInfo.getPayWayName());
            DebugLog.logDebug(BaseChannelSdk.channelName + " create order: " + orderIdText+orderAmountText+payWayText+payWayNameText);
        } else {
            DebugLog.logDebug(BaseChannelSdk.channelName + " create order: is null");
        }
        LoginManager.notifyChargeResult(owner.callBack, 0);

    }

	@Subscribe(event = 8)
    private void onPayUserExit(OrderInfo orderInfo) {
		DebugLog.logDebug(BaseChannelSdk.channelName + " onPayUserExit");

        if (orderInfo != null) {

            String orderIdText        = String.format("'orderId':'%s'", orderInfo.getOrderId());
            String orderAmountText    = String.format("'orderAmount':'%s'", orderInfo.getOrderAmount());
            String payWayText         = String.format("'payWay':'%s'", orderInfo.getPayWay());
            String payWayNameText = String.format("'payWayName':'%s'", orderInfo.getPayWayName());
            DebugLog.logDebug(BaseChannelSdk.channelName + " create order: " + orderIdText+orderAmountText+payWayText+payWayNameText);
        }
        // Leaving the payment screen is reported as -2 even when orderInfo is null. The log line
        // above reuses the create order label.
        LoginManager.notifyChargeResult(owner.callBack, -2);

    }

}
