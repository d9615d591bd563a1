/* Stand-in for the Mogoo channel SDK, which cannot be had here: only what MogooSdkImpl calls. */
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.MogooError;

public interface ServiceListener {
    void onCannel();

    void onComplete(Bundle info);

    void onError(Error error);

    void onMogooError(MogooError error);
}
