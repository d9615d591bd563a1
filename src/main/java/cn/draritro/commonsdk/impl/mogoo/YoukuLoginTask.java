/*
 * Turns a successful Youku login result into a session record for the common login flow. It reads
 * the session from the returned user and pairs it with the app key loaded at init. It stores the
 * JSON on the shared login info, then hands control to the login manager along with the float
 * handler.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.YKGameUser;

import org.json.JSONException;
import org.json.JSONObject;

class YoukuLoginTask implements Runnable {
    final YoukuLoginCallback owner;
    final Bean bean;

    YoukuLoginTask(YoukuLoginCallback youkuLoginCallback, Bean bean) {
        owner = youkuLoginCallback;
        this.bean = bean;
    }

    public void run() {

        // The cast requires the login callback to pass a YKGameUser; any other Bean type throws
        // ClassCastException here.
        YKGameUser user = (YKGameUser) bean;
        String session = user.getSession();
        user.getUserName();
        String appKey = owner.owner.appInfo[1];

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sessionid", session);
            jsonObject.put("appkey", appKey);
            jsonObject.put("channel", "yk");
            jsonObject.put("game_id", PhoneInfoUtil.getGameId(owner.owner.activity));
            CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
            CommonBackLoginInfo.getInstance().hasCheck=true;
            LoginManager.loginWithHandler(owner.owner.activity, "", "", "yk", owner.owner.callBack, owner.owner.floatHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
