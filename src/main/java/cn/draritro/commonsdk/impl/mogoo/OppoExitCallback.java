/*
 * Forwards the GameCenterSDK's exit confirmation to the common callback as exitViewOnFinish with
 * code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.nearme.game.sdk.callback.GameExitCallback;

class OppoExitCallback implements GameExitCallback {
    final OppoCommonSdk adapter;

    OppoExitCallback(OppoCommonSdk adapter) {
        this.adapter = adapter;
    }

    @Override
    public void exitGame() {
        adapter.callBack.exitViewOnFinish("游戏退出", 0);
    }
}
