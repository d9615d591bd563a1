/* Stand-in for the ZhiDian game SDK's InitListener (outside code that can't be had here). */
package com.zhidian.gamesdk.listener;

public interface InitListener {
    void initSuccess();

    void initFail(String reason);
}
