/* Stand-in for the ZhiDian game SDK's ILoginListener (outside code that can't be had here). */
package com.zhidian.gamesdk.listener;

public interface ILoginListener {
    void loginSuccess(String sessionId, String uid);

    void loginFail();

    void loginging();
}
