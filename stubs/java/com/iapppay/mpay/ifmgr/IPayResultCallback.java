/* Stand-in for the older iapppay (mpay) SDK's pay result callback (outside code that can't be had here). */
package com.iapppay.mpay.ifmgr;

public interface IPayResultCallback {
    void onPayResult(int resultCode, String signValue, String resultInfo);
}
