/* Stand-in for the ShouMeng channel SDK's login request (outside code that can't be had here). */
package com.sdklm.entity;

import android.app.Activity;

public class SDKLoginInfo {
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
