/* Stand-in for the Niuwan channel SDK, which cannot be had here: only what NiuSdkAdapter calls. */
package com.niuwan.gamesdk.sdkinterface;

import com.niuwan.gamecenter.sdk.entry.NiuOrderInfo;

public interface IPayCallbackListener {
    void onNiuPaySuccess(NiuOrderInfo orderInfo);

    void onNiuPayFail(int statusCode);
}
