/*
 * Once the Downjoy SDK signals that initialization is complete, reports a fixed message with
 * status 0 to the DownjoySdk callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.downjoy.InitListener;

class DownjoyInitListener implements InitListener {
    final DownjoySdk sdk;

    DownjoyInitListener(DownjoySdk downjoysdk1) {
        sdk = downjoysdk1;
    }

    @Override
    public void onInitComplete() {
        sdk.callback.initOnFinish("初始化成功", 0);
    }

}
