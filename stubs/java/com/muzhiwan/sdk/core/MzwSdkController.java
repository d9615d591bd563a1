/* Stand-in for the MuZhiWan channel SDK's controller (outside code that can't be had here). Codes as the adapter's
   callbacks read them: login 1 with a token the MuZhiWan account server (standin.ChannelSessions, "muzhiwan")
   issued for an account made from the app it runs in; payment 1 paid, 0 unpaid (unpaid unless a test has called
   setPaid(true)); a gift code is refused (no such code here). */
package com.muzhiwan.sdk.core;

import android.app.Activity;

import com.muzhiwan.sdk.core.callback.MzwInitCallback;
import com.muzhiwan.sdk.core.callback.MzwLoignCallback;
import com.muzhiwan.sdk.core.callback.MzwPayCallback;
import com.muzhiwan.sdk.core.callback.MzwPostGiftCodeCallback;
import com.muzhiwan.sdk.service.MzwOrder;

import standin.ChannelSessions;

public class MzwSdkController {
    private static final MzwSdkController INSTANCE = new MzwSdkController();
    private static boolean paid;
    private String packageName;

    public static MzwSdkController getInstance() {
        return INSTANCE;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, int orientation, MzwInitCallback callback) {
        packageName = activity.getPackageName();
        callback.onResult(1, "init ok");
    }

    public void doLogin(MzwLoignCallback callback) {
        callback.onResult(1, ChannelSessions.issue("muzhiwan", "mzw_" + packageName));
    }

    public void doLogout() {
    }

    public void doPay(MzwOrder order, MzwPayCallback callback) {
        callback.onResult(paid ? 1 : 0, order);
    }

    public void doPostGiftCode(String giftCode, MzwPostGiftCodeCallback callback) {
        callback.onResult(0, "no such gift code");
    }

    public void destory() {
    }
}
