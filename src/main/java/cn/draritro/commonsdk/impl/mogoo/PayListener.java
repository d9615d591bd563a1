/*
 * Maps the TMGameSDK payment result onto the common charge callback through LoginManager: status
 * 100 reports 0 and status 101 reports -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.tmgame.TMCallBackListener;
import com.tmgame.utils.TMLogger;

class PayListener implements TMCallBackListener
{
    final TianwanSdk outer;

    PayListener(TianwanSdk uncSdk)
    {
        this.outer = uncSdk;
    }

    public void callback(int statuscode, String msg)
    {
        TMLogger.d(getClass(), "充值返回值statuscode:" + statuscode);
        if (statuscode == 100)
        {
            LoginManager.notifyChargeResult(this.outer.callBack, 0);
            DebugLog.logDebug("充值成功");
            return;
        }
        // A status other than 100 or 101 returns without notifying the callback, so the caller
        // hears nothing for it.
        if (statuscode == 101)
        {
            LoginManager.notifyChargeResult(this.outer.callBack, -2);
            DebugLog.logDebug("充值失败");
            return;
        }
    }
}
