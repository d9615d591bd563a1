/* Stand-in for the Lewan (乐玩) SDK's login view (com.lewanduo.sdk.view): only its result listener is used. */
package com.lewanduo.sdk.view;

public class LoginView {

    public interface LoginStateInfo {
        void onLoginSuccess(String result);

        void onLoginFailed(String failedMsg);

        void onLoginCancel();
    }
}
