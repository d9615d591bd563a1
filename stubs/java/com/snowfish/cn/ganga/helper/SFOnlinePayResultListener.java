/* Stand-in for the Snowfish channel SDK's payment listener (outside code that can't be had here). */
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener {
    void onFailed(String remain);

    void onOderNo(String orderNo);

    void onSuccess(String remain);
}
