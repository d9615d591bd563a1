package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.DebugLog;

import com.fh.gameplus.FHSDK;

import java.util.Map;

class FhInitCallback implements FHSDK.Callback{
	final CommonSdkCallBack callBack;
	final FhSdk owner;

	FhInitCallback(FhSdk fhSdk, CommonSdkCallBack initCallBack) {
		this.owner = fhSdk;
		this.callBack = initCallBack;
	}

	@Override
	public void callback(int code, String message, Map<String, String> data) {
		DebugLog.logDebugWithTag(message + "", "InitSDK...");
		// 初始化
		if ("0".equals("" + code)) {
			// 初始化成功回调
			callBack.initOnFinish("初始化成功", 0);
		} else {
			// 初始化失败回调
			callBack.initOnFinish("初始化失败", -1);
		}
	}

}
