/*
 * Passes the SDK's exit confirmation to the owning LinyouSdkImpl's callback as a finished exit
 * view with code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.sandglass.game.interf.SGExitCallbackInf;

class ExitResultHandler implements SGExitCallbackInf {
    final LinyouSdkImpl outer;

    ExitResultHandler(LinyouSdkImpl linyouSdkImpl) {
        outer = linyouSdkImpl;
    }

    public void onExit() {
        LinyouSdkImpl.getCallBack(outer).exitViewOnFinish("游戏退出", 0);
    }

    /**
     * Nothing is reported when no third-party exit dialog is provided.
     */
    public void onNo3rdExiterProvide() {
    }
}
