/* Stand-in for the 360 game-centre SDK's result callback (outside code that can't be had here). */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
    void onFinished(String data);
}
