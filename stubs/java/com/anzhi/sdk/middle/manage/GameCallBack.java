/* Stand-in for the Anzhi SDK's result callback (com.anzhi.sdk.middle.manage). */
package com.anzhi.sdk.middle.manage;

public interface GameCallBack {
    void callBack(int code, String result);
}
