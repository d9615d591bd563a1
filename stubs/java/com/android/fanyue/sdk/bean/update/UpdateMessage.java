/* Stand-in for the 65 channel SDK's update message (outside code that can't be had here). */
package com.android.fanyue.sdk.bean.update;

public class UpdateMessage {
    public static class VerData {
        public String url;
    }

    private final VerData verData = new VerData();

    public VerData getVerData() {
        return verData;
    }
}
