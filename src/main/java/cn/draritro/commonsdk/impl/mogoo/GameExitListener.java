/*
 * When the Baidu game exits, clears the static login uid and reports exit completion with code 0
 * to the game callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.baidu.gamesdk.OnGameExitListener;

class GameExitListener implements OnGameExitListener {
    final BaiduSdk outer;

    GameExitListener(BaiduSdk outer) {
        this.outer = outer;
    }

    public void onGameExit() {
        BaiduSdk.loginUid = null;
        BaiduSdk.getCallBack(this.outer).exitViewOnFinish("退出游戏", 0);
    }
}
