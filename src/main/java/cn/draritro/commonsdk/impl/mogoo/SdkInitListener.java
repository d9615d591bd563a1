/*
 * Receives the TMGameSDK initialization result. Status 100 starts the login flow on the owner's
 * stored activity, and any other status is only logged.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.tmgame.TMCallBackListener;

class SdkInitListener implements TMCallBackListener
{
    final TianwanSdk outer;

    SdkInitListener(TianwanSdk uncSdk)
    {
        this.outer = uncSdk;
    }

    public void callback(int statuscode, String msg)
    {
        DebugLog.logDebug("SDK初始化接口返回数据statuscode:" + statuscode + " msg:" + msg);
        switch (statuscode)
        {
            case 100:
                DebugLog.logDebug("chushihuachengg");
                // Login waits for this callback, because TianwanSdk.login only initializes the
                // SDK.
                this.outer.startLogin(this.outer.activity);
                return;
            default:
                return;
        }
    }
}
