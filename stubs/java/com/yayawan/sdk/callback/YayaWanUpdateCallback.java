/* Stand-in for the Yayawan channel SDK's update callback, which can't be had here. */
package com.yayawan.sdk.callback;

import java.io.File;

public interface YayaWanUpdateCallback {
    void onStart();

    void onSuccess(File file);

    void onCancel();
}
