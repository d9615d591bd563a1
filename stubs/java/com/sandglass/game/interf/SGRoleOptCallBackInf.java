/* Stand-in for the Linyou (麟游, sandglass) SDK's SGRoleOptCallBackInf (com.sandglass.game.interf). */
package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;

public interface SGRoleOptCallBackInf {
    void onCreate(SGResult result);

    void onUpgrade(SGResult result);
}
