/* Stand-in for the SYZJ (sjwyx) pay SDK's result listener, which can't be had here. */
package com.sjwyx.app.paysdk.event;

import android.os.Bundle;

public interface CallbackListener {
    void onSucc(Bundle bundle);

    void onFail(Bundle bundle);

    void onError(Bundle bundle);
}
