/* Stand-in for the Linyou (麟游, sandglass) SDK's SGUserListenerInf (com.sandglass.game.interf). */
package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;

public interface SGUserListenerInf {
    void onLogin(SGResult result);

    void onLogout(SGResult result);
}
