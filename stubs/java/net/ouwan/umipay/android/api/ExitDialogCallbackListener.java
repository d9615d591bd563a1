/* Stand-in for the Umipay (偶玩/有米) channel SDK's exit dialog listener (outside code that can't be had here). */
package net.ouwan.umipay.android.api;

public interface ExitDialogCallbackListener {
    void onExit(int code);
}
