/*
 * Reacts to a Sjyx logout by reporting a successful switch (code 1) to the common callback and
 * starting a fresh login with the stored static activity.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.sijiu7.common.UserApiListenerInfo;

class UserLogoutAdapter extends UserApiListenerInfo {
    final FortyNineYouSdk owner;

    UserLogoutAdapter(FortyNineYouSdk owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onLogout(Object object) {
        super.onLogout(object);
        owner.callback.ReloginOnFinish("切换成功", 1);
        //当账号注销之后可以进行sdk登录调用
        owner.login(FortyNineYouSdk.gameActivity,null);
    }
}
