/* Stand-in for the Jolo channel SDK, which cannot be had here: only what JoloSdkAdapter and its listeners call. */
package com.jolo.account;

import android.content.Intent;

public class Jolo {
    public interface onAccountResult {
        void onAccount(int code, Intent intent);
    }
}
