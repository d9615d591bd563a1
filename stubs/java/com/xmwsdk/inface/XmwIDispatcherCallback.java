/* Stand-in for the XMW (小米玩) SDK's result callback (com.xmwsdk.inface): code 0 done, 99 cancelled. */
package com.xmwsdk.inface;

public interface XmwIDispatcherCallback {
    void onFinished(int code, String msg);
}
