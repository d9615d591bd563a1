package cn.draritro.sdk;

import cn.draritro.sdk.api.ExitCallBack;
import cn.draritro.sdk.ui.TipsDialog;

class ContinueGameListener implements TipsDialog.TipsCloseListener {

    final SdkCore core;
    final ExitCallBack callback;

    ContinueGameListener(SdkCore core, ExitCallBack callback) {
        this.core = core;
        this.callback = callback;
    }

    @Override
    public void onClose() {
        callback.onFinish("继续游戏", 2);
    }
}
