/* Stand-in for the Yayawan channel SDK's payment callback, which can't be had here. */
package com.yayawan.sdk.callback;

import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;

public interface YayaWanPaymentCallback {
    void onSuccess(User user, Order order, int code);

    void onError(int errorCode);

    void onCancel();
}
