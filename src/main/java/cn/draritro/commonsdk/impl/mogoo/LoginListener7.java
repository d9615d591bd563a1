/*
 * Receives login results from the GameSDK set up in MuzhiChannelSdk.init. A cancel is reported as
 * -1, and a success starts an account login through LoginManager on the "muzhi" channel.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import zty.sdk.listener.GameSDKLoginListener;

class LoginListener7 implements GameSDKLoginListener {
    final MuzhiChannelSdk channelSdk;

    LoginListener7(MuzhiChannelSdk muzhiChannelSdk) {
        channelSdk = muzhiChannelSdk;
    }

    public void onLoginCancelled() {
        LoginManager.notifyLoginResult(channelSdk.activity, channelSdk.callback, -1);
    }

    public void onLoginSucess(String userName, int userId, String Token) {
        // userId is static on MuzhiChannelSdk, so submitExtendData sees it once any login
        // succeeds.
        channelSdk.userId = userId + "";
        channelSdk.sessionToken = userName;
        LoginManager.loginWithAccountAndGame(channelSdk.activity, channelSdk.userId,
                channelSdk.sessionToken, "muzhi", channelSdk.callback);
    }
}
