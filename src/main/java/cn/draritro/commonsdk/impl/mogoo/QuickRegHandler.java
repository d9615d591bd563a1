/*
 * Starts the platform's quick registration whenever any message arrives, whatever its contents,
 * and passes a callback that reaches back to the owning SDK; failures are printed and logged under
 * tag "reg".
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.DebugLog;

import com.yw.platform.YWPlatform;

class QuickRegHandler extends Handler {

	final YaowanSdk owner;

	QuickRegHandler(YaowanSdk owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			YWPlatform.getInstance().quickReg(this.owner.activity, new QuickRegCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
			DebugLog.logDebugWithTag("" + e.getMessage(), "reg");
		}
	}
}
