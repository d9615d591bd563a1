/*
 * Finishes AjbSdkImpl.init. On success it stores the returned init data on the owning instance and
 * reports code 0 to the common callback. On failure it reports -1 and logs the network message
 * under the initFailer tag.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.DebugLog;

import com.ajb.ajb_game_sdk_lib.api.GameInterface;
import com.ajb.ajb_game_sdk_lib.model.GameInitData;
import com.ajb.ajb_game_sdk_lib.net.NetMessage;

class InitDataCallback implements GameInterface.GameInitDataCallback {
	final AjbSdkImpl sdk;
	final CommonSdkCallBack callBack;
	InitDataCallback(AjbSdkImpl sdk, CommonSdkCallBack callBack) {
		this.sdk = sdk;
		this.callBack = callBack;
	}

	@Override
	public void onSeccuss(GameInitData miGameData) {
		// The init data is stored before success is reported, so code reacting to the callback
		// sees it already set.
		sdk.initData = miGameData;
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void onFail(NetMessage message) {
		callBack.initOnFinish("初始化失敗", -1);
		DebugLog.logDebugWithTag("初始化失敗錯誤信息為=" + message, "initFailer");
	}
}
