/*
 * On code 0, reruns login with the saved Activity and login info if FfSdk.switchAccount started
 * the switch, then clears its flag; otherwise it asks the game to re-login. Other codes are
 * ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.ff.gamesdk.callback.FFCallback;

import java.util.Map;

class FfSwitchAccountCallback implements FFCallback {
	private final FfSdk sdk;

	FfSwitchAccountCallback(FfSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void callback(int code, String message, Map data) {
		if (code == 0) {
			if (FfSdk.isSwitchingAccount(sdk)) {
				sdk.login(FfSdk.getActivity(sdk), FfSdk.getPendingLoginInfo(sdk));
				sdk.switchingAccount = false;
			} else {
				FfSdk.getCallBack(sdk).ReloginOnFinish("用户切换账号", 0);
			}
		}
	}

}
