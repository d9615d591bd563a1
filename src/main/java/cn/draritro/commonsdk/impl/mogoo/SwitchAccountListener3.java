/*
 * Handles a Coolpad game-assistant account switch by reporting a relogin, then restarting login.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.coolcloud.uac.android.gameassistplug.GameAssistApi;

class SwitchAccountListener3 implements GameAssistApi.SwitchingAccount {
	final CoolpadSdk sdk;

	SwitchAccountListener3(CoolpadSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onSwitchingAccounts() {
		DebugLog.logDebug("onSwitchingAccounts");
		// The callback hears of the switch, with code 1, before startNewLogin runs.
		sdk.callBack.ReloginOnFinish("切换账号", 1);
		sdk.startNewLogin();
	}
}
