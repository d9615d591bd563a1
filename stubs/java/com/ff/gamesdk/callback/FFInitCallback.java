/* Stand-in for the FF (xscm) channel SDK's callback FFInitCallback, which can't be had here. */
package com.ff.gamesdk.callback;

public interface FFInitCallback {
    void onSuccess();
    void onFailed();
}
