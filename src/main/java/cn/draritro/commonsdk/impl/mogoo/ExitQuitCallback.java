/*
 * Forwards the game SDK's exit-quit event to the common callback with result code 2, where a plain
 * exit uses code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import zty.sdk.listener.ExitQuitListener;

class ExitQuitCallback implements ExitQuitListener {
    final MuzhiChannelSdk channelSdk;

    ExitQuitCallback(MuzhiChannelSdk muzhiChannelSdk) {
        super();
        this.channelSdk = muzhiChannelSdk;
    }

    public void onExitQuit(Object obj) {
        channelSdk.callback.exitViewOnFinish("游戏退出", 2);
    }
}
