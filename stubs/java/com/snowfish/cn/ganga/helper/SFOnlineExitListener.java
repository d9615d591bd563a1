/* Stand-in for the Snowfish (易接) channel SDK's exit listener (outside code that can't be had here). */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineExitListener {
    void onSDKExit(boolean exited);

    void onNoExiterProvide();
}
