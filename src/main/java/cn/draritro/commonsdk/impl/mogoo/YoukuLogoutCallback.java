package cn.draritro.commonsdk.impl.mogoo;

import android.content.Context;

import com.youku.gamesdk.act.YKCallBackWithContext;
import com.youku.gamesdk.act.YKPlatform;

class YoukuLogoutCallback implements YKCallBackWithContext {
    final YoukuSdk owner;

    YoukuLogoutCallback(YoukuSdk youkuSdk) {
        owner = youkuSdk;
    }

    public void callback(Context arg1) {
        YKPlatform.logout(arg1);
        owner.callBack.ReloginOnFinish("切换账号", 0);
    }
}
