/* Stand-in for the Niuwan channel SDK, which cannot be had here: only what NiuSdkAdapter calls. */
package com.niuwan.gamesdk.sdkinterface;

public interface ILoginCallbackListener {
    void onNiuLoginSuccess();

    void onNiuLoginFail(int statusCode);
}
