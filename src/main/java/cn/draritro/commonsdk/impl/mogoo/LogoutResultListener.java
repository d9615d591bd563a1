/*
 * Reports a logout result: code 1 clears the owner's user and reports success with 0, and any
 * other code reports failure with -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.guangsu.platform.listener.OnLogoutListener;

class LogoutResultListener implements OnLogoutListener {
    final GuangsuSdkAdapter owner;

    LogoutResultListener(GuangsuSdkAdapter owner) {
        this.owner = owner;
    }

    public void logoutCallback(int code) {
        if (code == 1) {
            owner.userInfo = null;
            owner.callBack.logoutOnFinish("注销成功", 0);
        } else {
            owner.callBack.logoutOnFinish("注销失败", -1);
        }

    }
}
