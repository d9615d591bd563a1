/* Stand-in for the Mogoo channel SDK, which cannot be had here: only what MogooSdkImpl calls. */
package com.mogoo.error;

public class DialogError extends Exception {
    private final int mError;

    public DialogError(int mError, String message) {
        super(message);
        this.mError = mError;
    }

    public int getMError() {
        return mError;
    }
}
