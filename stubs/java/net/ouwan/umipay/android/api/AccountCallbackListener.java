/* Stand-in for the Umipay (偶玩/有米) channel SDK's account listener (outside code that can't be had here). */
package net.ouwan.umipay.android.api;

public interface AccountCallbackListener {
    void onLogin(int code, GameUserInfo userInfo);

    void onLogout(int code, Object params);
}
