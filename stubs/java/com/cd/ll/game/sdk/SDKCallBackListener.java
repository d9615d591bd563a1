/* Stand-in for the LiuLian (六联, "ll") channel SDK's one callback: a status code and a message (outside code that
   can't be had here). */
package com.cd.ll.game.sdk;

public interface SDKCallBackListener {
    void callBack(int code, String message);
}
