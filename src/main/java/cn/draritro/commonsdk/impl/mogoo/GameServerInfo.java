/*
 * Adapts the extend data given at construction to Momo's GameServer interface, so the SDK can ask
 * which server the player is on.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.DebugLog;

import com.immomo.gamesdk.api.GameServer;

class GameServerInfo implements GameServer {
	final CommonSdkExtendData extendData;
	final MomoSdk sdk;

	GameServerInfo(MomoSdk sdk, CommonSdkExtendData extendData) {
		this.sdk = sdk;
		this.extendData = extendData;
	}

	@Override
	public String gameServer() {
		// Each call reads the service id from the extend data again and logs it before returning
		// it.
		DebugLog.logDebug("submitExtendData.gameServer = "
				+ extendData.getServceId());
		return this.extendData.getServceId();
	}
}
