/*
 * Maps SuperSdk login events onto the adapter. Cancel and failure both report -1. A successful
 * login or account switch stores the static openId and the user name, then passes the token to
 * handleLoginToken, with true only for a switch. A request from the SDK to switch clears both
 * values and reports code 4.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.ewan.supersdk.open.SuperLogin;
import cn.ewan.supersdk.open.SuperLoginListener;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

class SuperLoginCallback implements SuperLoginListener {
	
	final SuperSdkAdapter adapter;
	
	SuperLoginCallback(SuperSdkAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onLoginCancel() {
		// Cancel is reported exactly like failure, as -1.
		LoginManager.notifyLoginResult(SuperSdkAdapter.getActivity(), SuperSdkAdapter.getCallback(adapter), -1);
	}

	@Override
	public void onLoginFail(String msg) {
		LoginManager.notifyLoginResult(SuperSdkAdapter.getActivity(), SuperSdkAdapter.getCallback(adapter), -1);
	}

	@Override
	public void onLoginSuccess(SuperLogin login) {
		SuperSdkAdapter.openId = login.getOpenid();
		adapter.userName = login.getUsername();
		// false marks this as a first login rather than an account switch.
		SuperSdkAdapter.handleLoginToken(adapter, login.getToken(), false);
	}

	@Override
	public void onNoticeGameToSwitchAccount() {
		DebugLog.logDebug("************************** onNoticeGameToSwitchAccount");
		// Clearing openId makes the adapter's static state look logged out until the next login
		// succeeds.
		SuperSdkAdapter.openId = "";
		adapter.userName = "";
		SuperSdkAdapter.getCallback(adapter).ReloginOnFinish("切换账号成功", 4);
	}

	@Override
	public void onSwitchAccountSuccess(SuperLogin login) {
		DebugLog.logDebug("************************** onSwitchAccountSuccess");
		// The relogin result is sent before openId and userName are updated, so anything reading
		// them during this call sees the old account.
		SuperSdkAdapter.getCallback(adapter).ReloginOnFinish("切换账号成功", 4);
		SuperSdkAdapter.openId = login.getOpenid();
		adapter.userName = login.getUsername();
		CommonBackLoginInfo userInfo = CommonBackLoginInfo.getInstance();
		// Read through SuperSdkAdapter.getUserId after openId has been replaced.
		userInfo.userId = SuperSdkAdapter.getUserId();
		userInfo.statusCode = 0;
		// Marks the shared login info as a user change, with status 0.
		userInfo.isChangeUser = true;
		userInfo.userName = SuperSdkAdapter.getUserName(adapter);

		SuperSdkAdapter.handleLoginToken(adapter, login.getToken(), true);
	}
}
