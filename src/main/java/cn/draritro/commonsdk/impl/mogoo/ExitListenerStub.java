/*
 * Receives exit callbacks from the Snowfish SDK and reacts to none of them.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.snowfish.cn.ganga.helper.SFOnlineExitListener;

/**
 * 退出监听，回调中不做处理
 *
 */
class ExitListenerStub implements SFOnlineExitListener {

    final SnowfishChannel sdk;

    ExitListenerStub(SnowfishChannel sdk) {
        this.sdk = sdk;
    }


    /**
     * The exited flag is ignored, so nothing changes whether or not the exit happened.
     */
    @Override
    public void onSDKExit(boolean exited) {
    }

    @Override
    public void onNoExiterProvide() {
    }

}
