/* Stand-in for the QMZS (全民助手) channel SDK's one response interface: a status code, a message and the data
   (outside code that can't be had here). */
package com.qmzs.sdk.iface;

public interface IResponse<T> {
    void onResponse(int code, String msg, T data);
}
