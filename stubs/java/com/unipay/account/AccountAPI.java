/* Stand-in for the Unicom (unipay) account SDK's listener types, which can't be had here. */
package com.unipay.account;

public interface AccountAPI {

    class BusyException extends Exception {
    }

    interface OnAccountStatusChangedListener {
        void onAccountSwitched();

        void onLogout();
    }

    interface OnInitResultListener {
        void onResult(int code, String msg);
    }

    interface OnLoginResultListener {
        void onLoginResult(int code);
    }

    interface OnLogoutResultListener {
        void onLogoutResult(int code, String msg);
    }

    interface OnSwitchAccountResultListener {
        void onAccountSwitched();

        void onError(int code, String msg);

        void onLogout();
    }
}
