/* Stand-in for the Linyou (sandglass) SDK's common result callback (com.sandglass.game.interf). */
package com.sandglass.game.interf;

import android.os.Bundle;

import com.sandglass.game.model.SGResult;

public abstract class SGCommonResult {
    public abstract void onComplete(SGResult result, Bundle bundle);
}
