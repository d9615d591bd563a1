/*
 * Turns the jdsdk exit dialog's outcome into exitViewOnFinish reports: code 0 when the game exits,
 * -1 when the player keeps playing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.asyx.jdsdk.ExitGameListener;

class ExitGameCallback implements ExitGameListener {
    final JdSdkPlatform platform;

    ExitGameCallback(JdSdkPlatform platform) {
        this.platform = platform;
    }

    public void exitGameSuccess() {
        this.platform.callBack.exitViewOnFinish("游戏退出", 0);
    }

    public void exitGameFail() {
        this.platform.callBack.exitViewOnFinish("继续游戏", -1);
    }
}
