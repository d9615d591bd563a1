package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.DebugLog;

import com.yw.platform.YWPlatform;

class QuickRegHandler extends Handler {

	final YaowanSdk owner;

	QuickRegHandler(YaowanSdk paramYaowanSdk) {
		this.owner = paramYaowanSdk;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		try {
			YWPlatform.getInstance().quickReg(this.owner.activity, new QuickRegCallback(this));
		} catch (Exception localException) {
			localException.printStackTrace();
			DebugLog.logDebugWithTag("" + localException.getMessage(), "reg");
		}
	}
}
