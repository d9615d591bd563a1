/*
 * Relays the exit-finished event from the OmnExitListener to the adapter's callback as an exit
 * with code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.zhiyou.common.OmnExitListener;

class ExitCallback3 implements OmnExitListener {
    final ZhiyouSdkAdapter adapter;

    ExitCallback3(ZhiyouSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFinished() {
        ZhiyouSdkAdapter.getCallBack(this.adapter).exitViewOnFinish("退出游戏", 0);
    }
}
