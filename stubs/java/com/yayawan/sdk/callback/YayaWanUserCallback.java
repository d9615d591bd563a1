/* Stand-in for the Yayawan channel SDK's login callback, which can't be had here. */
package com.yayawan.sdk.callback;

import com.yayawan.sdk.domain.User;

public interface YayaWanUserCallback {
    void onSuccess(User user, int code);

    void onError(int errorCode);

    void onCancel();

    void onLogout();
}
