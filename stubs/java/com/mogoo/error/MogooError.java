/* Stand-in for the Mogoo channel SDK, which cannot be had here: only what MogooSdkImpl calls. */
package com.mogoo.error;

public class MogooError extends Exception {
    private final int mErrorCode;

    public MogooError(int mErrorCode, String message) {
        super(message);
        this.mErrorCode = mErrorCode;
    }

    public int getMErrorCode() {
        return mErrorCode;
    }

    public String getMErrorMessage() {
        return getMessage();
    }
}
