/*
 * Handles the SDK's session-invalid event. Only result code 0 acts: it clears the static login uid
 * and tells the callback to relogin with code 3. Other codes are ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.baidu.gamesdk.IResponse;

class SessionInvalidResponse implements IResponse<Void> {
    final BaiduSdk outer;

    SessionInvalidResponse(BaiduSdk outer) {
        this.outer = outer;
    }

    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        if (resultCode == 0) {
            BaiduSdk.loginUid = null;
            DebugLog.logDebug("setSessionInvalidListener 用户回话失效");
            BaiduSdk.getCallBack(this.outer).ReloginOnFinish("切换账号成功", 3);
        }
    }
}
