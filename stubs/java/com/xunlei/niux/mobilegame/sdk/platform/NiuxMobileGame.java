/* Stand-in for the Xunlei (niux) mobile game SDK, which cannot be had here: only what XunleiSdkAdapter calls. */
package com.xunlei.niux.mobilegame.sdk.platform;

import android.app.Activity;

import com.xunlei.niux.mobilegame.sdk.listener.NiuxMobileGameListener;
import com.xunlei.niux.mobilegame.sdk.vo.User;

/** Init answers 200; login signs in a user made from the game id given to init; the charge centre answers unpaid (-1) unless a test set it paid. */
public class NiuxMobileGame {
    private static final NiuxMobileGame GAME = new NiuxMobileGame();
    private static boolean paid;
    private NiuxMobileGameListener listener;
    private String gameId;

    public static NiuxMobileGame getInstance() {
        return GAME;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initMobileGame(String gameId, String appKey, int rate, String productName, String channel, String secret,
            NiuxMobileGameListener listener, Activity activity) {
        this.gameId = gameId;
        this.listener = listener;
        listener.onSDKInitialized(200);
    }

    public void login(Activity activity) {
        listener.onLoginFinish(0, new User("xl" + gameId, "player-xl" + gameId));
    }

    public void logout(Activity activity) {
        listener.onLogout();
    }

    public void chargeCenter(Activity activity, String roleId, String serverId, int amount, String extra) {
        listener.onChargeStart(0, extra, "");
        listener.onChargeFinish(paid ? 0 : -1, extra, paid ? "paid" : "unpaid");
    }

    public void createFloatView(Activity activity) {
    }

    public void destoryFloatView(Activity activity) {
    }
}
