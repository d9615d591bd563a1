/* Stand-in for the FF (xscm) channel SDK's callback FFLoginCallback, which can't be had here. */
package com.ff.gamesdk.callback;

import java.util.Map;

public interface FFLoginCallback {
    void callback(int code, String message, Map user);
}
