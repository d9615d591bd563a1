/*
 * Relays the Youku SDK's login result for YoukuSdk: failure goes through LoginManager with -1,
 * while success passes the Bean to a YoukuLoginTask run on the activity's UI thread.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;

class YoukuLoginCallback implements YKCallBack {

    final YoukuSdk owner;

    YoukuLoginCallback(YoukuSdk youkuSdk) {
        owner = youkuSdk;
    }

    public void onFailed(String msg) {
        DebugLog.logDebug("login failure =" + msg);
        LoginManager.notifyLoginResult(owner.activity,owner.callBack,-1);
    }

    public void onSuccess(Bean bean) {
        owner.activity.runOnUiThread(new YoukuLoginTask(this, bean));
    }
}
