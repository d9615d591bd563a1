package cn.draritro.commonsdk.impl.mogoo;

import com.hunantv.imgo.activity.sdk.interfac.LogoutCallBack;

class LogoutListener4 implements LogoutCallBack {
    final SdkCoreManager manager;

    LogoutListener4(SdkCoreManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void logoutFailed(int arg0, String arg1) {
    }

    @Override
    public void logoutSuccess() {
        manager.getCallBack().ReloginOnFinish("注销账号", 0);

    }
}
