/* Stand-in for the ZhiDian game SDK (outside code that can't be had here). Init succeeds; login signs in a user made
   from the app's package; its pay screen gives the game no answer; exit and logout succeed. */
package com.zhidian.gamesdk.manager;

import android.app.Activity;

import com.zhidian.gamesdk.listener.ILogOutListener;
import com.zhidian.gamesdk.listener.ILoginListener;
import com.zhidian.gamesdk.listener.InitListener;

public class ZhiDianManager {
    private static String uid;

    public static void init(Activity activity, int orientation, InitListener initListener, ILoginListener loginListener) {
        initListener.initSuccess();
    }

    public static void showFloadButton(Activity activity, Menu[] menus) {
    }

    public static void showLogin(Activity activity, ILoginListener listener) {
        uid = "zd_" + activity.getPackageName();
        listener.loginSuccess("session_" + uid, uid);
    }

    public static void customPay(Activity activity, int yuan, String orderId) {
    }

    public static void setCpArea(String serverId) {
    }

    public static void exit(Activity activity, ILogOutListener listener) {
        listener.logoutSuccess();
    }

    public static void logout(Activity activity, ILogOutListener listener) {
        uid = null;
        listener.logoutSuccess();
    }
}
