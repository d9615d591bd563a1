/*
 * Turns the Youku SDK's payment result into a charge result for YoukuSdk's callback: 0 on success
 * and -2 on failure, each logged first with the SDK message or Bean text.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;

class YoukuPayCallback implements YKCallBack {
    final YoukuSdk owner;

    YoukuPayCallback(YoukuSdk youkuSdk) {
        this.owner = youkuSdk;
    }

    @Override
    public void onFailed(String msg) {
        DebugLog.logDebug(msg.toString() + "=pay failed");
        LoginManager.notifyChargeResult(owner.callBack, -2);
    }

    @Override
    public void onSuccess(Bean bean) {
        DebugLog.logDebug(bean.toString() + "=pay success");
        LoginManager.notifyChargeResult(owner.callBack, 0);

    }
}
