/*
 * Relays a game center account switch to SdkContext. Failure is reported as a login result of -1,
 * while success stores the new user id as a string in SdkContext.userId before
 * SdkContext.onSwitchSuccess runs.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

class SwitchUserListener2 implements SwitchUserListener {
	private final SdkContext sdk;

	public SwitchUserListener2(SdkContext sdk) {
		super();
		this.sdk = sdk;
	}

	public void switchFail(int errorCode, String errorMessage) {
		LoginManager.notifyLoginResult(SdkContext.getActivity(sdk), SdkContext.getCallBack(sdk), -1);
	}

	public void switchSuccess(int status, UserInfo userInfo) {
		SdkContext.userId = userInfo.getUserId() + "";
		SdkContext.onSwitchSuccess(sdk, userInfo);
	}
	
}
