/*
 * Reports a role's extended data with the seconds since login, then copies the same fields into a
 * UserInfo and sends it through the Mogoo instance built from the outer object's appId and appKey.
 * It reads the static login time and mid from MogooSdkImpl.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.bean.UserInfo;
import com.mogoo.mg.Mogoo;

class SendGameInfoTask implements Runnable {
    final CommonSdkExtendData data;
    final MogooSdkImpl outer;
    private final Activity activity;

    SendGameInfoTask(MogooSdkImpl mogooSdkImpl, Activity activity, CommonSdkExtendData extendData) {
        outer = mogooSdkImpl;
        this.activity = activity;
        data=extendData;
    }

    @Override
    public void run() {
        // Looper.prepare throws if this thread already has a Looper, so each run needs a fresh
        // thread.
        Looper.prepare();
        // This value is in milliseconds and is reported as whole seconds, so 12500 ms becomes
        // "12".
        long timeUse = System.currentTimeMillis() - MogooSdkImpl.loginTime;
        PhoneInfoUtil.getKeyId(activity);
        if (data != null) {
            ExtendDataReporter.getInstance(activity).report(MogooSdkImpl.mid, data, (timeUse / 1000) + "", "mogoo");
            UserInfo userInfo = new UserInfo();
            userInfo.setGame_user_roleid(data.getRoleId());
            userInfo.setGame_user_role_name(data.getRoleName());
            userInfo.setGame_user_game_vip(data.getVipLevel());
            userInfo.setGame_user_lv(data.getRoleLevel());
            userInfo.setGame_user_party_name("无");
            userInfo.setGame_user_balance(data.getUserMoney());
            userInfo.setGame_user_server_id(data.getServceId());
            userInfo.setGame_user_server_name(data.getServceName());
            MGBaseAbstract.getInstance(Mogoo.class, activity, outer.appId, outer.appKey).mgSendGameInfo(activity, userInfo);
            PhoneInfoUtil.isFirst = true;
            // Quitting before looping makes loop handle only messages already due and then return,
            // so the thread does not block.
            Looper.myLooper().quitSafely();
            Looper.loop();
        }
    }
}
