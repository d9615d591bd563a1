package cn.draritro.commonsdk.impl.mogoo;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import cn.draritro.commonsdk.util.DebugLog;

class LoginListener4 implements OnLoginProcessListener {
    final XiaomiSdk sdk;

    LoginListener4(XiaomiSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void finishLoginProcess(int arg0, MiAccountInfo arg1) {
        DebugLog.logDebug(arg0);
        switch (arg0) {
            case 0:
                XiaomiSdk.account = arg1;
                sdk.handler.sendEmptyMessage(10000);
                break;
            case -102:
                sdk.handler.sendEmptyMessage(20000);
                break;
            default:
                sdk.notifyLoginFailed();
                break;
        }
    }
}
