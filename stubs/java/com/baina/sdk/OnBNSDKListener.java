/* Stand-in for the BaiNa channel SDK's login and order listener (outside code that can't be had here). */
package com.baina.sdk;

import com.baina.sdk.entity.BNSDKOrderResult;

public interface OnBNSDKListener {
    void OnLoginCancel();

    void OnLoginFinish(int uid, String userName, String token);

    void OnOrderApply(String orderNo);

    void OnOrderCancel(String orderNo);

    void OnOrderFinish(int code, BNSDKOrderResult result);
}
