/* Stand-in for the Mango (hunantv) channel SDK, which cannot be had here: only what MangoSdkAdapter calls. */
package com.hunantv.imgo.activity.sdk.interfac;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;

public interface PayCallBack {
    void cancel();

    void payFailed(int code, String msg);

    void paySuccess(OrderInfo orderInfo);
}
