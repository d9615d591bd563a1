/* Stand-in for the Zhuoyou pay SDK's init listener (outside code that can't be had here). */
package com.zhuoyou.pay.sdk.listener;

public interface ZYInitListener {
    void iniSuccess();

    void iniFail(String message);
}
