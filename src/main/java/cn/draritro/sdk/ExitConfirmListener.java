/*
 * Handles the confirm action of a TipsDialog by reporting a finished exit (code 0 with a fixed
 * message) to the stored ExitCallBack.
 */
package cn.draritro.sdk;

import cn.draritro.sdk.api.ExitCallBack;
import cn.draritro.sdk.ui.TipsDialog;

class ExitConfirmListener implements TipsDialog.TipsActionListener {
    final SdkCore sdk;
    final ExitCallBack callback;

    ExitConfirmListener(SdkCore sdk, ExitCallBack callback) {
        this.sdk = sdk;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.onFinish("退出游戏", 0);
    }
}
