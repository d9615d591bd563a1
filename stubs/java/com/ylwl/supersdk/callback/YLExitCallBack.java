/* Stand-in for the YL (游龙) super SDK's YLExitCallBack (com.ylwl.supersdk.callback). */
package com.ylwl.supersdk.callback;

public interface YLExitCallBack {
    void onExit();
}
