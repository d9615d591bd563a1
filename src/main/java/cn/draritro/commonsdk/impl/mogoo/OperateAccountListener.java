/*
 * Bridges OperateCenter SDK account events to the common SDK's callbacks. Init results go to the
 * callback given to the constructor, while logout and empty switches go through the owner's
 * callback. A successful switch makes no callback: it records the user in the owner and the shared
 * CommonBackLoginInfo singleton, sets pendingRelogin, and stores a JSON session marked as checked.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import org.json.JSONException;
import org.json.JSONObject;

class OperateAccountListener implements OperateCenter.OnInitGloabListener {
    final OperateSdkImpl      owner;
    final CommonSdkCallBack callBack;

    OperateAccountListener(OperateSdkImpl owner, CommonSdkCallBack callBack) {
        this.owner = owner;
        this.callBack = callBack;
    }

    public void onInitFinished(boolean initSuccess, final User user) {
        if (initSuccess) {
            // Code 0 signals success and -1 failure; the user argument is not used.
            this.callBack.initOnFinish("初始化成功", 0);
        } else {
            this.callBack.initOnFinish("初始化失败", -1);
        }
    }

    public void onUserAccountLogout(boolean sqResultCode, int errorCode) {
        // Always reports code 0, whatever the result flag and error code.
        owner.callBack.ReloginOnFinish("注销账号", 0);
    }

    public void onSwitchUserAccountFinished(final User user) {
        // A null user or empty uid falls through to a relogin report instead of updating state.
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            owner.userId = user.getUid();
            CommonBackLoginInfo backLoginInfo = CommonBackLoginInfo.getInstance();
            backLoginInfo.userId = user.getUid();
            backLoginInfo.isChangeUser = true;
            backLoginInfo.userName = user.getName();
            backLoginInfo.timestamp = System.currentTimeMillis() + "";
            owner.pendingRelogin = true;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", owner.userId);
                jsonObject.put("state", user.getState());
                jsonObject.put("key", PhoneInfoUtil.getAppId(owner.activity));
                jsonObject.put("channel", "4399");
                jsonObject.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
                CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
                CommonBackLoginInfo.getInstance().hasCheck = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }  else {
            owner.callBack.ReloginOnFinish("切换账号", 0);
        }
    }
}
