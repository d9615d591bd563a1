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
    public void onFailed(String arg1) {
        DebugLog.logDebug(arg1.toString() + "=pay failed");
        LoginManager.notifyChargeResult(owner.callBack, -2);
    }

    @Override
    public void onSuccess(Bean arg1) {
        DebugLog.logDebug(arg1.toString() + "=pay success");
        LoginManager.notifyChargeResult(owner.callBack, 0);

    }
}
