package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.unicom.dcLoader.Utils;

class UnipayPayResultHandler implements Utils.UnipayPayResultListener {

    final SdkImpl owner;

    UnipayPayResultHandler(SdkImpl owner) {
        super();
        this.owner = owner;
    }

    public void PayResult(String arg0, int arg1, int arg2, String arg3) {

        DebugLog.logDebug("arg0 = " + arg0);
        DebugLog.logDebug("arg1 = " + arg1);
        DebugLog.logDebug("arg2 = " + arg2);
        DebugLog.logDebug("arg3 = " + arg3);
        switch (arg1) {
            case 1:
                LoginManager.notifyChargeResult(owner.callBack, 0);
                break;
            case 2:
                LoginManager.notifyChargeResult(owner.callBack, 0);
                break;
            case 3:
                LoginManager.notifyChargeResult(owner.callBack, -2);
                break;
        }
    }
}
