/* Stand-in for the AJB game SDK's API (com.ajb.ajb_game_sdk_lib.api): game data and wallet load at once,
   the signed-in account (dyId) is the one AuthorizationActivity saved, exit reports done. */
package com.ajb.ajb_game_sdk_lib.api;

import android.content.Context;

import com.ajb.ajb_game_sdk_lib.model.GameInitData;
import com.ajb.ajb_game_sdk_lib.model.GameUserData;
import com.ajb.ajb_game_sdk_lib.net.NetMessage;

public class GameInterface {

    public interface GameInitDataCallback {
        void onSeccuss(GameInitData data);

        void onFail(NetMessage message);
    }

    public interface GameInitUserDataCallback {
        void onSeccuss(GameUserData data);

        void onFail(NetMessage message);
    }

    public interface GameExitCallback {
        void onSeccuss();

        void onFail(NetMessage message);
    }

    public static void initData(Context context, GameInitDataCallback callback) {
        callback.onSeccuss(new GameInitData());
    }

    public static void initUserData(Context context, GameInitUserDataCallback callback) {
        if (getDyId(context) == 0) {
            callback.onFail(new NetMessage("not signed in"));
        } else {
            callback.onSeccuss(new GameUserData());
        }
    }

    public static int getDyId(Context context) {
        return context.getSharedPreferences("ajb_sdk", Context.MODE_PRIVATE).getInt("dyid", 0);
    }

    public static void exit(Context context, GameExitCallback callback) {
        context.getSharedPreferences("ajb_sdk", Context.MODE_PRIVATE).edit().remove("dyid").commit();
        callback.onSeccuss();
    }
}
