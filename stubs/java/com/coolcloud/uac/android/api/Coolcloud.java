/* Stand-in for the Coolpad account SDK (outside code that can't be had here): login gives back an
   authorization code (standin.ChannelSessions, channel "coolpad") for the user "cp" + app id, which the game's server
   trades for the user. */
package com.coolcloud.uac.android.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.coolcloud.uac.android.gameassistplug.GameAssistApi;

import standin.ChannelSessions;

public class Coolcloud {
    private final String appId;
    private GameAssistApi gameAssistApi;

    private Coolcloud(String appId) {
        this.appId = appId;
    }

    public static Coolcloud get(Activity activity, String appId) {
        return new Coolcloud(appId);
    }

    public GameAssistApi getGameAssistApi(Activity activity) {
        if (gameAssistApi == null) {
            gameAssistApi = new GameAssistApi();
        }
        return gameAssistApi;
    }

    public void login(Activity activity, Bundle input, Handler handler, OnResultListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onError(new ErrInfo("no app id"));
            return;
        }
        Bundle result = new Bundle();
        result.putString(input.getString("responseType"), ChannelSessions.issue("coolpad", "cp" + appId));
        listener.onResult(result);
    }

    public void loginNew(Activity activity, Bundle input, Handler handler, OnResultListener listener) {
        login(activity, input, handler, listener);
    }
}
