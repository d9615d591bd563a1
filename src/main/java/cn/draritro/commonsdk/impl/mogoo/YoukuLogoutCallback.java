/*
 * Handles a Youku account switch by first logging out of YKPlatform with the supplied context,
 * then reporting ReloginOnFinish with code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.content.Context;

import com.youku.gamesdk.act.YKCallBackWithContext;
import com.youku.gamesdk.act.YKPlatform;

class YoukuLogoutCallback implements YKCallBackWithContext {
    final YoukuSdk owner;

    YoukuLogoutCallback(YoukuSdk youkuSdk) {
        owner = youkuSdk;
    }

    public void callback(Context context) {
        YKPlatform.logout(context);
        owner.callBack.ReloginOnFinish("切换账号", 0);
    }
}
