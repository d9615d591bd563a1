/* Stand-in for the Umipay (偶玩/有米) channel SDK's payment listener (outside code that can't be had here). */
package net.ouwan.umipay.android.api;

public interface PayCallbackListener {
    void onPay(int code);
}
