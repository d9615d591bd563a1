/* Stand-in for the iapppay SDK's login callback (outside code that can't be had here). */
package com.iapppay.interfaces.callback;

public interface IPayLoginCallBack {
    void onCanceled();

    void onFaild(String errorCode, String errorDesc);

    void onSuccess(String transdata, String sign, String logInfo);
}
