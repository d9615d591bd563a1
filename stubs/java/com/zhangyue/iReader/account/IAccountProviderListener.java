/* Stand-in for the Zhangyue (iReader) account SDK's listener (outside code that can't be had here). */
package com.zhangyue.iReader.account;

public interface IAccountProviderListener {
    void onResult(boolean success, String openUid, String accessToken);

    void onError(int errorCode);
}
