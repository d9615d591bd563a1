/*
 * Reports a successful logout with status 0 to the game callback for every SDK result, ignoring
 * the code and message.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.bykernel.sdk.KNCallbackListener;

class LogoutCallback3 implements KNCallbackListener {
    final KenoCommonSdk owner;

    LogoutCallback3(KenoCommonSdk owner) {
        this.owner = owner;
    }

    public void callback(int code, String msg) {
        this.owner.callBack.logoutOnFinish("注销成功", 0);
    }
}
