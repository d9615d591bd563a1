/* Stand-in for the iapppay SDK's pay result callback (outside code that can't be had here). */
package com.iapppay.interfaces.callback;

public interface IPayResultCallback {
    void onPayResult(int resultCode, String signValue, String resultInfo);
}
