/* Stand-in for the Xdwan (youle) channel SDK, which cannot be had here: only what XdwanAdapter and its callbacks call. */
package com.xdwan.gamesdk.init;

import com.xdwan.gamesdk.bean.OrderInfo;

public interface PayCallBackListener {
    void callback(int code, OrderInfo orderInfo);
}
