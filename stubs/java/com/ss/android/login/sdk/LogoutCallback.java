/* Stand-in for the Toutiao (JRTT) login SDK's logout callback, which can't be had here. */
package com.ss.android.login.sdk;

public interface LogoutCallback {
    void onSuccess(boolean isBinded);
}
