/*
 * Handler whose every message, whatever its what or arguments, tells the game callback the exit
 * finished with code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

class ExitGameHandler extends Handler {
    final LenovoSdk owner;

    ExitGameHandler(LenovoSdk lenovoSdk) {
        owner = lenovoSdk;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.callBack.exitViewOnFinish("退出游戏", 0);
    }
}
