/* Stand-in for the FanYue channel SDK's manager (outside code that can't be had here). It answers through the
   caller's Handler, with the message code the caller gave: login resultCode 0 with a user made from the app it runs
   in; payment statusCode -1 unpaid, or 0 paid once a test has called setPaid(true). */
package com.fanyue.fygamesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public class FanyueManager {
    private static FanyueManager instance;
    private static boolean paid;
    private final String packageName;

    private FanyueManager(Context context) {
        packageName = context.getPackageName();
    }

    public static synchronized FanyueManager getInstance(Context context) {
        if (instance == null) {
            instance = new FanyueManager(context);
        }
        return instance;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void showLoginView(Handler handler, short what) {
        LoginCallbackInfo info = new LoginCallbackInfo();
        info.resultCode = 0;
        info.userId = Math.abs(packageName.hashCode() % 1000000);
        info.fyid = "fy" + info.userId;
        handler.obtainMessage(what, info).sendToTarget();
    }

    public void showPayView(int serverId, String serverName, String roleId, String roleName, int roleLevel, short what,
            Handler handler, int amount, boolean fixedAmount, String callBackInfo) {
        PayCallbackInfo info = new PayCallbackInfo();
        info.statusCode = paid ? 0 : -1;
        handler.obtainMessage(what, info).sendToTarget();
    }

    public void addFloatView(Activity activity, int y, short alpha) {
    }

    public void removeFloatView() {
    }

    public void gameRoleCreate(int serverId, String serverName, String roleId, String roleName) {
    }

    public void gameRoleLogin(int serverId, String serverName, String roleId, String roleName, int roleLevel) {
    }

    public void recycle() {
    }
}
