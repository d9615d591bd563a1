/* Stand-in for the ZhiDian game SDK's ILogOutListener (outside code that can't be had here). */
package com.zhidian.gamesdk.listener;

public interface ILogOutListener {
    void logoutSuccess();

    void logoutFail();

    void logouting();
}
