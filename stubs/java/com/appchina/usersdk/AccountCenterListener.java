/* Stand-in for the AppChina (Yingyonghui) SDK's account centre listener (outside code that can't be had here). */
package com.appchina.usersdk;

public interface AccountCenterListener {
    void onChangeAccount(Account oldAccount, Account newAccount);

    void onLogout();
}
