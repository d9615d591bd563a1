/* Stand-in for the Unicom (unipay) account SDK's platform, which can't be had here. Only the calls SdkImpl and its
   helpers make. Init, logout and exit report done; login and switching sign in a user made from the client id
   given to init. */
package com.unipay.account;

import android.app.Activity;

public class UnipayAccountPlatform {

    private static UnipayAccountPlatform instance;
    private final String clientId;
    private UserInfo user;

    private UnipayAccountPlatform(String clientId) {
        this.clientId = clientId;
    }

    public static void init(Activity activity, String clientId, String clientKey,
                            AccountAPI.OnInitResultListener listener) throws AccountAPI.BusyException {
        instance = new UnipayAccountPlatform(clientId);
        listener.onResult(0, "ok");
    }

    public static UnipayAccountPlatform getInstance() {
        return instance;
    }

    public void setAccountStatusChangedListener(AccountAPI.OnAccountStatusChangedListener listener) {
    }

    public void login(Activity activity, AccountAPI.OnLoginResultListener listener) throws AccountAPI.BusyException {
        user = new UserInfo("wo" + clientId);
        listener.onLoginResult(0);
    }

    public void switchAccount(Activity activity, AccountAPI.OnSwitchAccountResultListener listener) {
        user = new UserInfo("wo" + clientId);
        listener.onAccountSwitched();
    }

    public UserInfo getCurrentUserInfo() {
        return user;
    }

    public void logout(Activity activity, AccountAPI.OnLogoutResultListener listener) {
        user = null;
        listener.onLogoutResult(0, "ok");
    }

    public void showFloatView(Activity activity) {
    }

    public void closeFloatView(Activity activity) {
    }

    public void enterUsercenter(Activity activity) {
    }

    public void exitSDK() {
    }
}
