/* Stand-in for the Mogoo channel SDK, which cannot be had here: only what MogooSdkImpl calls. */
package com.mogoo.appserver;

public interface MGCallbackListener {
    void callback(int code, String message);
}
