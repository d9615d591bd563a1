/* Stand-in for the Downjoy (Dangle) SDK's result listener (outside code that can't be had here). */
package com.downjoy;

public interface CallbackListener<T> {
    void callback(int status, Object data);
}
