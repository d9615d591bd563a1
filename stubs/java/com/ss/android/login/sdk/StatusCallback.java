/* Stand-in for the Toutiao (JRTT) login SDK's login callback, which can't be had here. */
package com.ss.android.login.sdk;

public interface StatusCallback {
    void onSuccess(String token, long userId);

    void onException(Exception ex);
}
