/* Stand-in for the Coolpad account SDK's error (outside code that can't be had here). */
package com.coolcloud.uac.android.api;

public class ErrInfo {
    public final String message;

    public ErrInfo(String message) {
        this.message = message;
    }
}
