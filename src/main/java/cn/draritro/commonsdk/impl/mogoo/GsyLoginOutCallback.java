/*
 * Maps a GSY logout success to a relogin result with code 0; failures are ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.release.sdk.listener.GSYLoginOutListener;

class GsyLoginOutCallback implements GSYLoginOutListener {
    final SdkCore sdkCore;

    GsyLoginOutCallback(SdkCore sdkCore) {
        this.sdkCore = sdkCore;
    }

    public void loginOutFail(String error) {
    }

    public void loginOutSuccess(String info) {
        this.sdkCore.callBack.ReloginOnFinish("切换账号成功", 0);
    }
}
