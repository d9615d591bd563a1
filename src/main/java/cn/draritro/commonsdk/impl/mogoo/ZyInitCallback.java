/*
 * Listener for ZYGameManager.init. On failure it reports -1 through the adapter's callBack right
 * away. On success it builds a KkkinitInfo and starts SdkCenterManger init, whose outcome
 * SdkInitCallback reports. It reads the adapter's activity and callBack fields, so
 * ZyscSdkAdapter.init must set both before this listener fires.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkinitInfo;

import com.zhuoyou.pay.sdk.listener.ZYInitListener;

class ZyInitCallback implements ZYInitListener {
	final CommonSdkInitInfo initInfo;
	final ZyscSdkAdapter owner;

	ZyInitCallback(ZyscSdkAdapter parent, CommonSdkInitInfo initInfo) {
		this.owner = parent;
		this.initInfo = initInfo;
	}

	@Override
	public void iniFail(String message) {
		DebugLog.logDebug("初始化失败 ZYGameManager");
		owner.callBack.initOnFinish("初始化失败,获取参数失败", -1);
	}

	@Override
	public void iniSuccess() {
		KkkinitInfo kkkinitInfo = new KkkinitInfo();

		// -1 means no 3k fromId was given, so the channel id falls back to
		// PhoneInfoUtil.getChanleId; unlike CommonSdkHelper, this uses the getters without the Sp
		// suffix.
		if (initInfo.getFromId3k() != -1) {
			kkkinitInfo.setFromId(initInfo.getFromId3k() + "");
		} else {
			kkkinitInfo.setFromId(PhoneInfoUtil.getChanleId(owner.activity)
					+ "");
		}
		DebugLog.logDebug("chanleId " + kkkinitInfo.getFromId());
		// Sets the debug flag on both SdkCenterManger and DebugLog before SDK init starts.
		owner.setDebugMode(initInfo.isDebug());

		kkkinitInfo.setGameId(PhoneInfoUtil.getAppId(owner.activity) + "");
		kkkinitInfo.setLandS(initInfo.isLandScape());
		SdkCenterManger.getInstance().init(owner.activity, kkkinitInfo,
				new SdkInitCallback(this));
	}
}
