/* Stand-in for the Meizu game SDK's login listener, which can't be had here. */
package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAccountInfo;

public interface MzLoginListener {
    void onLoginResult(int code, MzAccountInfo accountInfo, String message);
}
