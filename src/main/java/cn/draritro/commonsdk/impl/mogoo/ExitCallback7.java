/*
 * Forwards the game SDK's exit event to the common callback, reporting the exit message with
 * result code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import zty.sdk.listener.ExitListener;

class ExitCallback7 implements ExitListener {
    final MuzhiChannelSdk channelSdk;

    ExitCallback7(MuzhiChannelSdk muzhiChannelSdk) {
        super();
        this.channelSdk = muzhiChannelSdk;
    }

    public void onExit(Object obj) {
        channelSdk.callback.exitViewOnFinish("游戏退出", 0);
    }
}
