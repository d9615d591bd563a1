/* Stand-in for the Jodo (卓动) SDK's InitCallbackListener (com.jodo.paysdk.interfaces). */
package com.jodo.paysdk.interfaces;

public interface InitCallbackListener {
    void onSdkInitFinished(int code, String msg);
}
