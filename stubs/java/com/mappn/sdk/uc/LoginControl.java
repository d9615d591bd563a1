/* Stand-in for the Gfan (JiFeng) channel SDK's login listener type, which can't be had here. */
package com.mappn.sdk.uc;

public class LoginControl {
    public interface Listener {
        void onComplete(LoginResult result);
    }
}
