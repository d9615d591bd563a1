/*
 * Turns exit-dialog results from the Downjoy SDK into exitViewOnFinish calls on the owning
 * DownjoySdk's callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.downjoy.CallbackListener;

class DownjoyExitListener implements CallbackListener<String> {
    final DownjoySdk sdk;

    DownjoyExitListener(DownjoySdk downjoysdk1) {
        sdk = downjoysdk1;
    }

    public void onExit(int resultCode, String resultMsg) {
        // Code 2000 reports status 0 and code 2002 reports -1; any other code sends no callback at
        // all.
        if (2000 == resultCode) {
            sdk.callback.exitViewOnFinish("游戏退出", 0);
        } else if (2002 == resultCode) {
            sdk.callback.exitViewOnFinish("继续游戏", -1);
        }
    }

    @Override
    public void callback(int status, Object data) {
        onExit(status, (String) data);
    }
}
