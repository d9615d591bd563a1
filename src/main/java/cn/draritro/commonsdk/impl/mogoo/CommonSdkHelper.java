/*
 * Turns the common charge and init entries into KkkPayInfo and KkkinitInfo objects and hands them
 * to SdkCenterManger. startPay reads the user id from the CommonBackLoginInfo singleton, so that
 * id must already be filled in. initSdk reports its result only to LogInitCallback, which logs it
 * and passes nothing on.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;

public class CommonSdkHelper {

	public static void startPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		KkkPayInfo kkkPayInfo = new KkkPayInfo();
		kkkPayInfo.setUid(CommonBackLoginInfo.getInstance().userId);
		kkkPayInfo.setIsOnlyPay(true);
		// Scales the amount down by a factor of 100, so 600 becomes 6.
		kkkPayInfo.setAmount(chargeInfo.getAmount() / 100);
		kkkPayInfo.setCallbackInfo(chargeInfo.getOrderId());
		// The channel parameter of the notify URL depends on the platform channel id: KKK_TENGXUN
		// gets one value and every other id gets the other.
		if(PhoneInfoUtil.getplatformChanleId(activity)==CommonSdkChanleId.KKK_TENGXUN){
			kkkPayInfo
			.setCallbackURL("http://netgame.platform.example/platform_api/?channel=qq3k&ac=notify");
		}else{
			kkkPayInfo
			.setCallbackURL("http://netgame.platform.example/platform_api/?channel=yyb3k&ac=notify");
		}
		kkkPayInfo.setServerId(chargeInfo.getServerId());
		kkkPayInfo.setServerName(chargeInfo.getServerName());
		kkkPayInfo.setRoleId(chargeInfo.getRoleId());
		// The timestamp is the current epoch milliseconds as a decimal string.
		kkkPayInfo.setTimesTamp(System.currentTimeMillis() + "");
		kkkPayInfo.setClientSecret(PhoneInfoUtil.getAppkeySp(activity));
		SdkCenterManger.getInstance().showChargeView(activity,
				kkkPayInfo);
	}

	public static void initSdk(Activity activity, CommonSdkInitInfo initInfo) {
		KkkinitInfo kkkinitInfo = new KkkinitInfo();

		// A fromId of -1 means none was supplied, so the value from PhoneInfoUtil.getChanleIdSp is
		// used instead.
		if (initInfo.getFromId3k() != -1) {
			kkkinitInfo.setFromId(initInfo.getFromId3k() + "");
		} else {
			kkkinitInfo
					.setFromId(PhoneInfoUtil.getChanleIdSp(activity) + "");
		}
		DebugLog.logDebug("chanleId " + kkkinitInfo.getFromId());
		kkkinitInfo.setGameId(PhoneInfoUtil.getAppIdSp(activity) + "");
		kkkinitInfo.setLandS(initInfo.isLandScape());
		SdkCenterManger.getInstance().init(activity, kkkinitInfo,
				new LogInitCallback());
	}
}
