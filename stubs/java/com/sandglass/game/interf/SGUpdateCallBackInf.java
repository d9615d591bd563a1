/* Stand-in for the Linyou (麟游, sandglass) SDK's SGUpdateCallBackInf (com.sandglass.game.interf). */
package com.sandglass.game.interf;

import com.sandglass.game.model.UpdateInfo;

public interface SGUpdateCallBackInf {
    void onResult(UpdateInfo result);
}
