/* Stand-in for the Duwan (独玩) SDK's DWCallback (com.duwan.sdk.callback). */
package com.duwan.sdk.callback;

public interface DWCallback {
    void onResult(int state, String msg);
}
