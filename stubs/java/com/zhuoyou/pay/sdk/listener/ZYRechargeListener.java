/* Stand-in for the Zhuoyou pay SDK's recharge listener (outside code that can't be had here). */
package com.zhuoyou.pay.sdk.listener;

import com.zhuoyou.pay.sdk.entity.PayParams;

public interface ZYRechargeListener {
    void success(PayParams params, String message);

    void fail(PayParams params, String message);
}
