/* Stand-in for the AnGuo (KuaiYong) channel SDK's exit listener, which can't be had here. */
package com.anguotech.xsdk.listener;

public interface AGExitListener {
    void onExit();

    void onThirdExiterProvide();
}
