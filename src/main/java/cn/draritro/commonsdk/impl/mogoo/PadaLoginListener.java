/*
 * Receives Pada SDK login results for a PadaSdkAdapter. A failure is logged and reported at once
 * as -1. A success stores the role id on the adapter and hands the role token and name to a
 * PadaSessionTask on a new thread; this listener reports nothing further itself.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.pada.gamesdk.PadaSDKManager;
import com.pada.gamesdk.sdkinterface.ILoginCallbackListener;

class PadaLoginListener implements ILoginCallbackListener {
    final PadaSdkAdapter loginHelper;

    PadaLoginListener(PadaSdkAdapter padasdkLoginHelper) {
        loginHelper = padasdkLoginHelper;
    }

    public void onPadaLoginFail(int errorCode) {
        DebugLog.logDebug("登陆onPadaLoginFail  arg0 =" + errorCode);
        // Pada SDK login error codes
        switch (errorCode) {
            case 20000:
                DebugLog.logDebugWithTag("onPadaLoginFail errorMsg",
                        "padaServiceFramework没有安装");
                break;
            case 20001:
                DebugLog.logDebugWithTag("onPadaLoginFail errorMsg",
                        "在调用SDK前没有初始化，既没有调用init ");
                break;
            case 20002:
                DebugLog.logDebugWithTag("onPadaLoginFail errorMsg",
                        "之前没有调用initialAppInfo");
                break;
            case 20005:
                DebugLog.logDebugWithTag("onPadaLoginFail errorMsg", "取消登录");
                break;

            // Codes other than 20000, 20001, 20002 and 20005 add no message, but every code still
            // reaches the -1 result below.
            default:
                break;
        }
        loginHelper.notifyResult(-1);
    }

    @Override
    public void onPadaLoginSuccess() {
        DebugLog.logDebug("登陆onPadaLoginSuccess");
        // uid is set on the adapter before the thread starts, so it is already stored when the
        // task runs.
        loginHelper.uid= PadaSDKManager.getInstance().getLoginRoleId();
               final String roleName = PadaSDKManager.getInstance()
                .getLoginRoleName();
        final String roleToken = PadaSDKManager.getInstance()
                .getLoginRoleToken();

        DebugLog.logDebugWithTag("APP Sample", "onPadaLoginSuccess roleId:"
                + loginHelper.uid + ",roleName:" + roleName);

        new Thread(new PadaSessionTask(this, roleToken, roleName)).start();
    }

}
