/*
 * Handles the end of quick registration. On code 0 it stores the platform uid in the shared static
 * field and logs in through the common login manager; other codes are ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.yw.platform.YWCallBackListener;
import com.yw.platform.YWPlatform;

class QuickRegCallback extends YWCallBackListener.OnQuickRegProcessListener {

	final QuickRegHandler owner;

	QuickRegCallback(QuickRegHandler handler) {
		this.owner = handler;
	}

	@Override
	public void finishRegProcess(int code) {
		if (code == 0) {
			YaowanSdk.uid = YWPlatform.getInstance().ywGetUid() + "";
			DebugLog.logDebugWithTag("uid==" + YaowanSdk.uid, "reg");
			LoginManager.loginWithAccountAndGame(this.owner.owner.activity, YaowanSdk.uid, "", "yaowan", this.owner.owner.callBack);
		}
	}
}
