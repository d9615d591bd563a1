/* Stand-in for the MuZhiWan channel SDK's payment callback (outside code that can't be had here). */
package com.muzhiwan.sdk.core.callback;

import com.muzhiwan.sdk.service.MzwOrder;

public abstract class MzwPayCallback {
    public abstract void onResult(int code, MzwOrder order);
}
