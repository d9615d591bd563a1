/*
 * Fills the login form from the saved-account drop-down: the row position picked indexes the same
 * list the adapter shows, and that account's user name and password are copied into the owner's
 * inputs before the popup closes.
 */
package cn.draritro.sdk.ui.login;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import cn.draritro.sdk.entry.Account2;

/**
 * 帐号下拉框点击事件
 */
class AccountItemClickListener implements AdapterView.OnItemClickListener {
    final AccountLoginView owner;
    final ArrayList accounts;

    AccountItemClickListener(AccountLoginView owner, ArrayList accountList) {
        this.owner = owner;
        this.accounts = accountList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Account2 account = (Account2) accounts.get(position);
        String username = account.getUserName();
        String password = account.getPassword();
        owner.usernameInput.setText(username);
        owner.passwordInput.setText(password);
        owner.accountPopup.dismiss();
    }
}
