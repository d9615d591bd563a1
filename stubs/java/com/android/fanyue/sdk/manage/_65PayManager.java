/* Stand-in for the 65 channel SDK's manager (outside code that can't be had here). Init reports success; the login
   dialog signs in a user made from the app it runs in; there is never an update. A payment has no callback. */
package com.android.fanyue.sdk.manage;

import android.app.Activity;
import android.content.Context;

import com.android.fanyue.sdk.apiinterface.ChangeUserCallBack;
import com.android.fanyue.sdk.apiinterface.InitCallBack;
import com.android.fanyue.sdk.apiinterface.LoginCallBack;
import com.android.fanyue.sdk.apiinterface.UpdateCallBack;
import com.android.fanyue.sdk.model.UserModel;

public class _65PayManager {
    private static final _65PayManager INSTANCE = new _65PayManager();

    public static _65PayManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String key, int orientation, InitCallBack initCallBack,
            ChangeUserCallBack changeUserCallBack) {
        initCallBack.initSuccess("init ok");
    }

    public void loginDialog(Activity activity, LoginCallBack callBack) {
        callBack.loginSuccess(new UserModel("65_" + activity.getPackageName()));
    }

    public void creatFloatButton(Activity activity, boolean show, int side, float y, LoginCallBack callBack) {
    }

    public void hideFloatButton() {
    }

    public void gamePayMoney(Activity activity, String money, String serverId, String title, String callBackInfo) {
    }

    public void getServer(Activity activity, String serverId, String roleLevel, String serverName, String roleName) {
    }

    public void requestUpdateMsg(Context context, boolean force, UpdateCallBack callBack) {
        callBack.noUpdate();
    }

    public void clearSDKData() {
    }
}
