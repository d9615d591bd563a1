/* Stand-in for the Tianwan (tmgame) channel SDK's result callback, which can't be had here. */
package com.tmgame;

public interface TMCallBackListener {
    void callback(int statuscode, String msg);
}
