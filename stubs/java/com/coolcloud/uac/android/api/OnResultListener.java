/* Stand-in for the Coolpad account SDK's result listener (outside code that can't be had here). */
package com.coolcloud.uac.android.api;

import android.os.Bundle;

public interface OnResultListener {
    void onCancel();

    void onError(ErrInfo errInfo);

    void onResult(Bundle bundle);
}
