/*
 * Reports the platform's exit confirmation to the adapter's callback as the exit-view result with
 * code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.ylwl.supersdk.callback.YLExitCallBack;

class ExitCallback4 implements YLExitCallBack {

    final YlSdkAdapter outer;

    ExitCallback4(YlSdkAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onExit() {
        outer.callBack.exitViewOnFinish("游戏退出", 0);
    }

}
