/*
 * Receives the user data that AjbSdkImpl requests before its first payment. On success it caches
 * the data in the static userData, so later payments skip the request, and then resumes the
 * pending charge. On failure nothing happens.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import com.ajb.ajb_game_sdk_lib.api.GameInterface;
import com.ajb.ajb_game_sdk_lib.model.GameUserData;
import com.ajb.ajb_game_sdk_lib.net.NetMessage;

class UserDataCallback implements GameInterface.GameInitUserDataCallback {
	final AjbSdkImpl sdk;
	final CommonSdkChargeInfo chargeInfo;
	UserDataCallback(AjbSdkImpl sdk, CommonSdkChargeInfo chargeInfo) {
		this.sdk = sdk;
		this.chargeInfo = chargeInfo;
	}

	@Override
	public void onFail(NetMessage message) {

	}

	@Override
	public void onSeccuss(GameUserData miUserData) {
		// The data must be stored before startPay, because startPay reads the wallet from it.
		AjbSdkImpl.userData = miUserData;
		sdk.startPay(chargeInfo);
	}

}
