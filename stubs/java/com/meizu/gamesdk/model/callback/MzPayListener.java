/* Stand-in for the Meizu game SDK's payment listener, which can't be had here. */
package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

public interface MzPayListener {
    void onPayResult(int code, Bundle bundle, String message);
}
