/* Stand-in for the AnQu (安趣) channel SDK's callback: a status code and the data (outside code that can't be had here). */
package com.diannaoban.sdk.iface;

public interface AnquCallbackListener<T> {
    void callback(int code, T data);
}
