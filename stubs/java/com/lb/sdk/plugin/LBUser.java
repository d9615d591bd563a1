/* Stand-in for the LieBao channel SDK's user plugin (outside code that can't be had here): login signs in a user
   made from the app it runs in; exit is supported and reports the player left. */
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;

public class LBUser {
    private static final LBUser INSTANCE = new LBUser();

    public static LBUser getInstance() {
        return INSTANCE;
    }

    public void login() {
        String username = "lb_" + LBSDK.getInstance().getActivity().getPackageName();
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        LBSDK.getInstance().getListener().onLoginResult(new LoginResult(1, username, time, "sign" + username + time));
    }

    public void logout() {
        LBSDK.getInstance().getListener().onLogout(new Response(1));
    }

    public boolean isSupport(String function) {
        return "exit".equals(function);
    }

    public void exit() {
        LBSDK.getInstance().getListener().onExit(new Response(1));
    }
}
