/* Stand-in for the Linyou (麟游, sandglass) SDK's SGPayCallBackInf (com.sandglass.game.interf). */
package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;

public interface SGPayCallBackInf {
    void onPay(SGResult result);
}
