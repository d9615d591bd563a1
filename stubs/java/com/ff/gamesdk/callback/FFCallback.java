/* Stand-in for the FF (xscm) channel SDK's callback FFCallback, which can't be had here. */
package com.ff.gamesdk.callback;

import java.util.Map;

public interface FFCallback {
    void callback(int code, String message, Map data);
}
