/*
 * Translates the SDK's numeric callback codes into the game's own login, charge, init and exit
 * notifications. Codes 0 and 2 carry JSON. A login result stores the uid and nickname on the outer
 * implementation and starts session setup on a new thread. A payment result maps payStatus to a
 * charge code. Codes 1 and 3 to 6 forward fixed results, and unknown codes are ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.anzhi.sdk.middle.manage.GameCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SdkCallBackAdapter implements GameCallBack {
    /**
     * The owning implementation whose activity, callback and userId this adapter reads and writes.
     */
    final AnzhiSdkImpl outer;

    SdkCallBackAdapter(AnzhiSdkImpl outer) {
        this.outer = outer;
    }

    public void callBack(int code, String result) {
        DebugLog.logDebug("code: " + code + ", result: " + result);
        switch (code) {
            case 0:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only an inner code of 200 counts as success; a missing code reads as 0 and
                    // takes the failure branch, which notifies -1.
                    if (jsonObject.optInt("code") == 200) {
                        String uid = jsonObject.optString("uid");
                        String sid = jsonObject.optString("sid");
                        String nickName = jsonObject.optString("nickName");
                        // channelKey is static, so the uid is shared by every instance rather than
                        // held per adapter.
                        AnzhiSdkImpl.channelKey = uid;
                        this.outer.userId = nickName;
                        // Session setup runs on its own thread; this method returns without
                        // waiting for it.
                        new Thread(new SessionInitTask(this, sid)).start();
                        return;
                    } else {
                        jsonObject.optString("codeDesc");
                        LoginManager.notifyLoginResult(this.outer.activity, AnzhiSdkImpl.getCallBack(this.outer), -1);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            case 1:
                AnzhiSdkImpl.getCallBack(this.outer).ReloginOnFinish("用户切换账号", 0);
                return;
            case 2:
                try {
                    JSONObject jSONObject = new JSONObject(result);
                    int payStatus = jSONObject.optInt("payStatus");
                    // Example: payStatus 1 gives charge code 0, while 2 or an absent field (read
                    // as 0) gives -2.
                    if (payStatus == 1) {
                        LoginManager.notifyChargeResult(AnzhiSdkImpl.getCallBack(this.outer), 0);
                        return;
                    } else if (payStatus == 2) {
                        LoginManager.notifyChargeResult(AnzhiSdkImpl.getCallBack(this.outer), -2);
                        return;
                    } else {
                        LoginManager.notifyChargeResult(AnzhiSdkImpl.getCallBack(this.outer), -2);
                        return;
                    }
                } catch (JSONException e2) {
                    return;
                }

            case 3:
                AnzhiSdkImpl.getCallBack(this.outer).initOnFinish("初始化成功", 0);
                return;
            case 4:
                AnzhiSdkImpl.getCallBack(this.outer).exitViewOnFinish("游戏退出", 0);
                return;
            // Code 5 reports -1 from the exit view, meaning the player chose to keep playing.
            case 5:
                AnzhiSdkImpl.getCallBack(this.outer).exitViewOnFinish("继续游戏", -1);
                return;
            case 6:
                LoginManager.notifyChargeResult(AnzhiSdkImpl.getCallBack(this.outer), -2);
                return;
            default:
                return;
        }
    }
}
