/* Stand-in for the UUCun passport SDK's callback (outside code that can't be had here). */
package com.uucun.android.passport.openApi;

public abstract class SdkCallback {
    public abstract void onResult(boolean success);
}
