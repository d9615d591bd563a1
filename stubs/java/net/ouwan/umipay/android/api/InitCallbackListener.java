/* Stand-in for the Umipay (偶玩/有米) channel SDK's init listener (outside code that can't be had here). */
package net.ouwan.umipay.android.api;

public interface InitCallbackListener {
    void onSdkInitFinished(int code, String msg);
}
