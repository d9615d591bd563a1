/*
 * Reports the outcome of an init request through the ZenCoreSdk's callback: code 0 on completion,
 * -1 on error.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

class InitRequestListener implements RequestListener {
	final ZenCoreSdk zenSdk;

	InitRequestListener(ZenCoreSdk zenSdk) {
		this.zenSdk = zenSdk;
	}

	public void onComplete(String response) {
		this.zenSdk.callBack.initOnFinish("初始化成功", 0);
	}

	public void onError(ZenException e) {
		// Appending an empty string logs "null" when there is no message.
		DebugLog.logDebugWithTag(e.getErrorMessage() + "", "初始化失败 失败信息为");
		this.zenSdk.callBack.initOnFinish("初始化失败", -1);
	}
}
