/*
 * Handles message 200 on a Handler owned by Sdk360Impl: logs in with the stored user id as both
 * account arguments, then opens the user center.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;

class LoginSuccessHandler extends Handler {
    final Sdk360Impl adapter;

    LoginSuccessHandler(Sdk360Impl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.what == 200) {
            String uid = CommonBackLoginInfo.getInstance().userId;
            //如果是切换帐号
            if (adapter.checkPassed) {
                CommonBackLoginInfo.getInstance().isChangeUser = true;
                // Clearing checkPassed after setting isChangeUser means only this one login is
                // flagged as a switch.
                adapter.checkPassed = false;
            }
            LoginManager.loginWithAccount(adapter.activity, uid, uid, adapter.callBack);
            adapter.showUserCenter(adapter.activity);

        }
    }
}
