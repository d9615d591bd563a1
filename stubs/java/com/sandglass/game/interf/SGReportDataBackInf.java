/* Stand-in for the Linyou (麟游, sandglass) SDK's SGReportDataBackInf (com.sandglass.game.interf). */
package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;

public interface SGReportDataBackInf {
    void onCallBack(SGResult result);
}
