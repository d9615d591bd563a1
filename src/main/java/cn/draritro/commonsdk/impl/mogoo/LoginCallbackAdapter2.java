/*
 * Receives the Sjyx login result and passes it into the common login flow: a non-null result is
 * read as LoginMessageInfo, its uid goes into the static FortyNineYouSdk.userId and its user name
 * onto the owner, then LoginManager completes login with the stored activity and the owner's
 * callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.sijiu7.common.ApiListenerInfo;
import com.sijiu7.common.LoginMessageInfo;

class LoginCallbackAdapter2 extends ApiListenerInfo {
    final FortyNineYouSdk owner;

    LoginCallbackAdapter2(FortyNineYouSdk owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);

        //object 传过来的是用户登录的信息
        if (object != null) {
            LoginMessageInfo messageInfo = (LoginMessageInfo) object;
            messageInfo.getResult();//无用
            messageInfo.getMessage();//无用
            String name = messageInfo.getUserName();
            String uid = messageInfo.getUid();
            messageInfo.getTimestamp();
            messageInfo.getSign();
            messageInfo.getToken();

            // 保存用户的ID和名字
            FortyNineYouSdk.userId = uid;
            owner.userName = name;


            LoginManager.loginWithAccountAndGame(FortyNineYouSdk.gameActivity,
                    FortyNineYouSdk.userId, owner.userName, "49you", owner.callback);

        } else {
            // A null result is reported to the callback as a failed login with code -1.
            LoginManager.notifyLoginResult(FortyNineYouSdk.gameActivity, owner.callback, -1);
        }

    }
}
