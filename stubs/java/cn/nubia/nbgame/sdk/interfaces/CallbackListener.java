/* Stand-in for the Nubia game SDK's result listener (outside code that can't be had here). */
package cn.nubia.nbgame.sdk.interfaces;

public abstract class CallbackListener<T> {
    public abstract void callback(int code, T data);
}
