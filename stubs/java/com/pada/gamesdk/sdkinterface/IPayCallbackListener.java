/* Stand-in for the Pada channel SDK, which cannot be had here: only what PadaSdkAdapter and its listeners call. */
package com.pada.gamesdk.sdkinterface;

import com.pada.padasf.sdk.entry.PadaOrderInfo;

public interface IPayCallbackListener {
    void onPadaPaySuccess(PadaOrderInfo orderInfo);

    void onPadaPayFail(int statusCode);
}
