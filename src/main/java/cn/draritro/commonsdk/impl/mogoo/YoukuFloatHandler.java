/*
 * Finishes a Youku login on the handler's thread. On message 200 it shows the Youku float window
 * with the owner's float callback, then logs in with the stored user id as both account and name;
 * other messages are ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;

import com.youku.gamesdk.act.YKPlatform;

class YoukuFloatHandler extends Handler {
    final YoukuSdk owner;

    YoukuFloatHandler(YoukuSdk youkuSdk) {
        owner = youkuSdk;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                String userId = CommonBackLoginInfo.getInstance().userId;
                YKPlatform.startYKFloat(owner.activity, owner.floatCallback);
                LoginManager.loginWithAccount(owner.activity,userId,userId,owner.callBack);
                break;
        }
    }

}
