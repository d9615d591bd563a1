/*
 * Handles the reply string posted to this handler. A missing or empty reply, a rescode other than
 * "0", or unparsable JSON each report -1 to the adapter; only rescode "0" goes on to
 * LoginManager.loginWithAccountAndGame.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

class UserLegitHandler extends Handler {
    final PadaSdkAdapter loginHelper;

    UserLegitHandler(PadaSdkAdapter padasdkLoginHelper) {
        this.loginHelper = padasdkLoginHelper;
    }

    @Override
    public void handleMessage(Message msg) {
        String data = (String) msg.obj;
        if (TextUtils.isEmpty(data)) {
            loginHelper.notifyResult(-1);
        } else {
            try {
                JSONObject js = null;
                js = new JSONObject(data);
                // getString throws JSONException when rescode or resmsg is absent, which lands in
                // the catch below and reports -1.
                String code = js.getString("rescode");
                String mssage = js.getString("resmsg");
                DebugLog.logDebug("code = " + code + "...mssage=" + mssage);
                if ("0".equals(code)) {
                    DebugLog.logDebug("code = " + code);
                    // Role id and name are read from the SDK again, not from loginHelper.uid;
                    // appending "" turns a null into the text "null". The channel is passed as
                    // "pada".
                    LoginManager.loginWithAccountAndGame(loginHelper.activity,com.pada.gamesdk.PadaSDKManager.getInstance().getLoginRoleId()+ "",com.pada.gamesdk.PadaSDKManager.getInstance().getLoginRoleName()+"","pada",loginHelper.callBack);
                } else {
                    loginHelper.notifyResult(-1);
                    DebugLog.logDebugWithTag(mssage + "", "checkUserLegit msg");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                loginHelper.notifyResult(-1);
            }
        }
    }
}
