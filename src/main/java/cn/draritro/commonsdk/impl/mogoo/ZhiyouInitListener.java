/*
 * Forwards the proxy's init and account-switch events to the callback given at construction, with
 * 0 for success and -1 for failure.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.zhiyou.common.OmnInitListener;

class ZhiyouInitListener implements OmnInitListener {
    final ZhiyouSdkAdapter owner;
    final CommonSdkCallBack callBack;

    ZhiyouInitListener(ZhiyouSdkAdapter owner, CommonSdkCallBack callBack) {
        this.owner = owner;
        this.callBack = callBack;
    }

    public void onFinished(int code) {
        // 1 reports success, 3 failure; other codes are ignored
        if (code == 1) {
            this.callBack.initOnFinish("初始化成功", 0);
        } else if (code == 3) {
            this.callBack.initOnFinish("初始化失败", -1);
        }
    }

    /**
     * Reports a successful relogin at once with code 0; no new login is started here.
     */
    public void onSwitchAccount() {
        this.callBack.ReloginOnFinish("切换账号成功", 0);
    }
}
