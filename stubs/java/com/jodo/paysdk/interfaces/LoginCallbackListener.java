/* Stand-in for the Jodo SDK's LoginCallbackListener (com.jodo.paysdk.interfaces). */
package com.jodo.paysdk.interfaces;

public interface LoginCallbackListener {
    void onLoginCallback(int code, String uid, String sessionId);
}
