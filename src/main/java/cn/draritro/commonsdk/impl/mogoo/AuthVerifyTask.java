/*
 * Runs on its own thread after the Huawei login result asks for sign verification. It packs the
 * login result's timestamp, player id and sign, together with the app and game ids, into session
 * JSON and marks the session as checked. It then starts the account-and-game login with the player
 * id and name stored on the adapter, and shows the Huawei float window.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.content.Context;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.huawei.gameservice.sdk.GameServiceSDK;
import com.huawei.gameservice.sdk.api.UserResult;

import org.json.JSONException;
import org.json.JSONObject;

class AuthVerifyTask implements Runnable {
    final UserResult result;
    final LoginEventHandler owner;

    AuthVerifyTask(final LoginEventHandler owner, final UserResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // Worker threads have no Looper by default, so one is prepared here; Handlers created
        // during the calls below can then attach to this thread.
        Looper.prepare();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", PhoneInfoUtil.getAppId((Context)this.owner.activity) + "");
            jsonObject.put("ts", this.result.ts);
            jsonObject.put("playerId", this.result.playerId);
            jsonObject.put("gameAuthSign", this.result.gameAuthSign);
            jsonObject.put("platform_api_version", 2);
            jsonObject.put("channel", "huawei");
            jsonObject.put("game_id", PhoneInfoUtil.getGameId((Context)this.owner.owner.activity));
            CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
            CommonBackLoginInfo.getInstance().hasCheck = true;
            LoginManager.loginWithAccountAndGame(this.owner.owner.activity, this.owner.owner.playerId, this.owner.owner.displayName, "huawei", this.owner.owner.callBack);
            GameServiceSDK.showFloatWindow(this.owner.activity);
        }
        catch (JSONException ex) {
            // If any put fails, the session is not stored and no login or callback follows.
            ex.printStackTrace();
        }
        Looper.loop();
    }
}
