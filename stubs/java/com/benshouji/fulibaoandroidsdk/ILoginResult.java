/* Stand-in for the BenShouJi (fulibao) channel SDK's login callback, which can't be had here. */
package com.benshouji.fulibaoandroidsdk;

public interface ILoginResult {
    void onLoginResult(String openid, String session, int errorCode, String responseMsg);
}
