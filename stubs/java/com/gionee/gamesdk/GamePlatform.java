/* Stand-in for the Gionee (Jinli) game SDK's account entry, which can't be had here. Only the calls GioneeSdk
   makes: login signs in a user made from the api key given to init. */
package com.gionee.gamesdk;

import android.app.Activity;

import com.gionee.gsp.service.account.sdk.listener.IGnUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GamePlatform {

    private static String apiKey;

    public static void init(Activity activity, String key) {
        apiKey = key;
    }

    public static void login(Activity activity, IGnUiListener listener) {
        try {
            JSONObject user = new JSONObject();
            user.put("pid", "p" + apiKey);
            user.put("u", "jl" + apiKey);
            user.put("as", "token-jl" + apiKey);
            user.put("tn", "1");
            user.put("na", "name-jl" + apiKey);
            listener.onComplete(user);
        } catch (JSONException e) {
            listener.onError(e);
        }
    }
}
