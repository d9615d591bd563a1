/* Stand-in for the EWan super SDK's login listener (outside code that can't be had here). */
package cn.ewan.supersdk.open;

public interface SuperLoginListener {
    void onLoginSuccess(SuperLogin login);

    void onLoginCancel();

    void onLoginFail(String msg);

    void onNoticeGameToSwitchAccount();

    void onSwitchAccountSuccess(SuperLogin login);
}
