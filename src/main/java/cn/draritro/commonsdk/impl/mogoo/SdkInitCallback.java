/*
 * Second-stage init callback created by ZyInitCallback; it maps SdkCenterManger's code onto the
 * adapter's CommonSdkCallBack, with 0 reported as success (0) and any other code as failure (-1).
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.sdk.api.InitCallBack;

class SdkInitCallback implements InitCallBack {
	/**
	 * Read through parent.owner, so the adapter's callBack must be set before this runs.
	 */
	final ZyInitCallback parent;

	SdkInitCallback(ZyInitCallback parent) {
		this.parent = parent;
	}

	@Override
	public void callback(int code, String desc) {
		DebugLog.logDebug("code: " + code + " ,desc: " + desc);
		if (code == 0) {
			parent.owner.callBack.initOnFinish("初始化成功", 0);
		} else {
			parent.owner.callBack.initOnFinish("初始化失败", -1);
		}
	}
}
