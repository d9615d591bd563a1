/* Stand-in for the Pada channel SDK, which cannot be had here: only what PadaSdkAdapter and its listeners call. */
package com.pada.gamesdk.sdkinterface;

public interface ILoginCallbackListener {
    void onPadaLoginSuccess();
}
