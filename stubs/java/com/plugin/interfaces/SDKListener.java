/* Stand-in for the DDLE (当乐 dev) SDK's listener (com.plugin.interfaces). */
package com.plugin.interfaces;

public interface SDKListener<T> {
    void onFinish(T result);
}
