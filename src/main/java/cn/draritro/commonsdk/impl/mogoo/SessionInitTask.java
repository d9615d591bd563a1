/*
 * Finishes an Anzhi login on a background thread. It builds session data from the app key, sid,
 * channel anzhi and game id, and marks that data for checking. It then logs in to the common
 * account layer, adds the popup and sends message 1 to the outer handler.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SessionInitTask implements Runnable {
    final SdkCallBackAdapter outer;
    final String sid;

    SessionInitTask(SdkCallBackAdapter outer, String sid) {
        this.outer = outer;
        this.sid = sid;
    }

    @Override
    public void run() {
        // Looper.prepare lets code on this background thread create Handlers. Looper.loop at the
        // end keeps the thread alive to process their messages, so it does not return.
        Looper.prepare();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("appkey", AnzhiSdkImpl.getAppKey(this.outer.outer));
            jSONObject.put("sid", this.sid);
            jSONObject.put("channel", "anzhi");
            jSONObject.put("game_id", PhoneInfoUtil.getGameId(AnzhiSdkImpl.getActivity(this.outer.outer)));
            CommonBackLoginInfo.getInstance().setSessionData(jSONObject);
            CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LoginManager.loginWithAccountAndGame(
                AnzhiSdkImpl.getActivity(this.outer.outer),
                AnzhiSdkImpl.getUid(),
                AnzhiSdkImpl.getChannelKey(this.outer.outer),
                "anzhi",
                AnzhiSdkImpl.getCallBack(this.outer.outer));

        AnzhiSdkImpl
                .getSdk(this.outer.outer).addPop(AnzhiSdkImpl.getActivity(this.outer.outer));
        AnzhiSdkImpl.getHandler(this.outer.outer).sendEmptyMessage(1);
        Looper.loop();
    }
}
