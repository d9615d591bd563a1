/* Stand-in for the Youku game SDK's float-window callback, which can't be had here. */
package com.youku.gamesdk.act;

import android.content.Context;

public interface YKCallBackWithContext {
    void callback(Context context);
}
