/*
 * Relays the SDK's update check to an Android Handler. An available update sends what 0 with the
 * download URL as obj, no update sends an empty what 1, and a failure sends nothing. A null
 * handler makes every callback a no-op.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import com.android.fanyue.sdk.apiinterface.UpdateCallBack;
import com.android.fanyue.sdk.bean.update.UpdateMessage;

/**
 * 检查更新回调
 *
 */
final class UpdateCallbackHandler implements UpdateCallBack {

    final Handler     handler;

    UpdateCallbackHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void success(UpdateMessage message) {
        if (handler != null) {
            Message msg = new Message();
            msg.obj = message.getVerData().url;
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void noUpdate() {
        if (handler != null)
            handler.sendEmptyMessage(1);
    }

    @Override
    public void faile(String description) {

    }
}
