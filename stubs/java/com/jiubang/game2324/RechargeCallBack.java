/* Stand-in for the 3G (Jiubang game2324) channel SDK's callback RechargeCallBack, which can't be had here. */
package com.jiubang.game2324;

public interface RechargeCallBack {
    void callback(String result);
}
