/*
 * When the tips dialog is cancelled, this reports the fixed message "继续游戏" (continue game) with
 * code 2 to the exit callback. The stored core is never read here.
 */
package cn.draritro.sdk;

import cn.draritro.sdk.api.ExitCallBack;
import cn.draritro.sdk.ui.TipsDialog;

class ContinueGameListener implements TipsDialog.TipsCancelListener {

    final SdkCore core;
    final ExitCallBack callback;

    ContinueGameListener(SdkCore core, ExitCallBack callback) {
        this.core = core;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        callback.onFinish("继续游戏", 2);
    }
}
