/*
 * Receives the result of the exit request that AjbSdkImpl.onDestroy sends through
 * GameInterface.exit; neither success nor failure triggers any further action here.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.ajb.ajb_game_sdk_lib.api.GameInterface;
import com.ajb.ajb_game_sdk_lib.net.NetMessage;

class AjbExitCallback implements com.ajb.ajb_game_sdk_lib.api.GameInterface.GameExitCallback {
	final AjbSdkImpl sdk;
	AjbExitCallback(AjbSdkImpl sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onSeccuss() {
		
	}

	@Override
	public void onFail(NetMessage message) {
		
	}

}
