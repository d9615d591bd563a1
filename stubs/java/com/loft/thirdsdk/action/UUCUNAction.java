/* Stand-in for the UUCun SDK's pay action setup (outside code that can't be had here). */
package com.loft.thirdsdk.action;

import android.app.Activity;

public class UUCUNAction {
    public static void initAction(Activity activity, String appKey, String secret) {
    }
}
