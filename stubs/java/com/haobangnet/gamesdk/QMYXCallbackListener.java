/* Stand-in for the Qumeng (QMYX) game SDK's result listener (outside code that can't be had here). */
package com.haobangnet.gamesdk;

public interface QMYXCallbackListener<T> {
    void callback(int code, T data);
}
