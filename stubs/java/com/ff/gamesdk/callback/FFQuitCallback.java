/* Stand-in for the FF (xscm) channel SDK's callback FFQuitCallback, which can't be had here. */
package com.ff.gamesdk.callback;

public interface FFQuitCallback {
    void onQuit();
}
