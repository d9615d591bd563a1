/*
 * Forwards the channel SDK's account-switch event to the common callback as a relogin with code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.android.fanyue.sdk.apiinterface.ChangeUserCallBack;

class ChangeUserCallbackWrapper implements ChangeUserCallBack {
    private final Sdk65Adapter owner;

    ChangeUserCallbackWrapper(Sdk65Adapter sdk65Adapter) {
        owner = sdk65Adapter;
    }

    @Override
    public void change() {
        Sdk65Adapter.callBack.ReloginOnFinish("切换账号", 0);
    }

}
