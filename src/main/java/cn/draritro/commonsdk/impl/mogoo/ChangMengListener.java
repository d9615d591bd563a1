/*
 * Receives ChangMengPlatform results, each keyed by Message.what, and forwards them to the owning
 * channel's CommonSdkCallBack. A successful login, phone registration or registration copies
 * userId into the static ChangMengChannel.sUserId and userName into the owner. It then hands off
 * to LoginManager.loginWithAccountAndGame with the tag "cm". Charge results map to 0 on success
 * and -2 on failure, and login failures map to -1. Codes that match no branch have no effect.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Message;

import cn.changmeng.tool.CmSDKListener;
import cn.draritro.commonsdk.util.LoginManager;

import java.util.Map;

class ChangMengListener implements CmSDKListener {
    /**
     * Read on every callback, so the owner's init must already have stored callBack.
     */
    final ChangMengChannel owner;

    ChangMengListener(ChangMengChannel owner) {
        super();
        this.owner = owner;
    }

    public void onAlipayCallback(Message message) {
        // 400 reports charge success as 0 and 401 reports failure as -2; other codes are ignored.
        if(message.what == 400) {
            LoginManager.notifyChargeResult(this.owner.callBack, 0);
        }
        else if(message.what == 401) {
            LoginManager.notifyChargeResult(this.owner.callBack, -2);
        }
    }

    public void onChangPwdCallback(Message message) {
        if(message.what == 600) {
            // 600 triggers the relogin callback with code 1; 601 is ignored.
            this.owner.callBack.ReloginOnFinish("\u5207\u6362\u5e10\u53f7\u6210\u529f", 1);
        }
        else if(message.what == 601) {
        }
    }

    public void onInitCallback(Message message) {
        if(message.what == 100) {
            // 100 reports init with code 0 and 101 with -1.
            this.owner.callBack.initOnFinish("\u521d\u59cb\u5316\u6210\u529f", 0);
        }
        else if(message.what == 101) {
            this.owner.callBack.initOnFinish("\u521d\u59cb\u5316\u5931\u8d25,\u83b7\u53d6\u53c2\u6570\u5931\u8d25", -1);
        }
    }

    public void onLoginCallback(Message message, Map<String, String> map) {
        if(message.what == 200) {
            String userId = map.get("userId");
            String userName = map.get("userName");
            // Stored before LoginManager runs, so submitExtendData then sees a logged-in user; a
            // missing userId key leaves null, which still blocks uploads because TextUtils.isEmpty
            // treats null as empty.
            ChangMengChannel.sUserId = userId;
            this.owner.userName = userName;
            LoginManager.loginWithAccountAndGame(this.owner.activity, ChangMengChannel.sUserId,
                    this.owner.userName, "cm", this.owner.callBack);
        }
        else if(message.what == 201) {
            // Both 201 and 202 report login failure as -1.
            LoginManager.notifyLoginResult(this.owner.activity, this.owner.callBack, -1);
        }
        else if(message.what == 202) {
            LoginManager.notifyLoginResult(this.owner.activity, this.owner.callBack, -1);
        }
    }

    public void onLogoutCallBack(Message message) {
        if(message.what == 300) {
            // 300 reuses ReloginOnFinish with code 1; 301 does nothing.
            this.owner.callBack.ReloginOnFinish("\u6ce8\u9500\u6210\u529f", 1);
        }
        else if(message.what == 301) {
        }
    }

    public void onOtherPayCallback(Message message) {
        if(message.what == 400) {
            // Same mapping as onAlipayCallback, with 402 also treated as failure -2.
            LoginManager.notifyChargeResult(this.owner.callBack, 0);
        }
        else if(message.what == 401) {
            LoginManager.notifyChargeResult(this.owner.callBack, -2);
        }
        else if(message.what == 402) {
            LoginManager.notifyChargeResult(this.owner.callBack, -2);
        }
    }

    public void onPhoneRegisterCallback(Message message, Map<String, String> map) {
        // Uses the same 200 and 201 codes as onLoginCallback.
        if(message.what == 200) {
            String userId = map.get("userId");
            String userName = map.get("userName");
            ChangMengChannel.sUserId = userId;
            this.owner.userName = userName;
            LoginManager.loginWithAccountAndGame(this.owner.activity, ChangMengChannel.sUserId,
                    this.owner.userName, "cm", this.owner.callBack);
        }
        else if(message.what == 201) {
            LoginManager.notifyLoginResult(this.owner.activity, this.owner.callBack, -1);
        }
    }

    public void onRegisterCallback(Message message, Map<String, String> map) {
        // Registration success uses code 500; failure 501 reports nothing to the callback, unlike
        // the login paths.
        if(message.what == 500) {
            String userId = map.get("userId");
            String userName = map.get("userName");
            ChangMengChannel.sUserId = userId;
            this.owner.userName = userName;
            LoginManager.loginWithAccountAndGame(this.owner.activity, ChangMengChannel.sUserId,
                    this.owner.userName, "cm", this.owner.callBack);
        }
        else if(message.what == 501) {
        }
    }
}
