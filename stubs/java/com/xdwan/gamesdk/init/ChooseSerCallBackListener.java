/* Stand-in for the Xdwan (youle) channel SDK, which cannot be had here: only what XdwanAdapter and its callbacks call. */
package com.xdwan.gamesdk.init;

public interface ChooseSerCallBackListener {
    void callback(int code);
}
