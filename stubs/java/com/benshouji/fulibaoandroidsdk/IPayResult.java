/* Stand-in for the BenShouJi (fulibao) channel SDK's payment callback, which can't be had here. */
package com.benshouji.fulibaoandroidsdk;

public interface IPayResult {
    void onPayResult(int errorCode, String responseMsg);
}
