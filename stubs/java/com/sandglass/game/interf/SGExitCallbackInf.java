/* Stand-in for the Linyou (麟游, sandglass) SDK's SGExitCallbackInf (com.sandglass.game.interf). */
package com.sandglass.game.interf;

public interface SGExitCallbackInf {
    void onExit();

    void onNo3rdExiterProvide();
}
