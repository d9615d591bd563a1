/*
 * Builds the extend-data report for the game on a worker thread and posts it to the LoginManager's
 * msgHandler. The message carries a code saying whether a user id is known and which channel is
 * used.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

class LoginRequestTask implements Runnable {
    private final Activity activity;
    private final CommonBackLoginInfo loginInfo;
    private final LoginManager manager; 
    private final String channel;

    LoginRequestTask(LoginManager manager, Activity activity, String channel, CommonBackLoginInfo loginInfo) {
        this.manager = manager;
        this.activity = activity;
        this.channel = channel;
        this.loginInfo = loginInfo;
    }
    @Override
    public void run() {
        try {
            // A short 50 ms pause; an interrupt is only printed and the task carries on.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String result = ExtendDataReporter.getInstance(this.activity).buildExtendData(this.channel, 
        		PhoneInfoUtil.getGameId(this.activity),
        		PhoneInfoUtil.getGameVersion(this.activity));
        
        // 0: user id already known, 1: other channel without user id, 2: "yaowanqq" or "chmsdk" without user id
        int what = 0;
        // The channel compared here is the game id that LoginManager passes in. For example, an
        // empty user id with "chmsdk" gives 2, and with any other value gives 1.
        if (TextUtils.isEmpty(this.loginInfo.userId)) {
            if (this.channel.equals("yaowanqq")) {
                what = 2;
            } else if (this.channel.equals("chmsdk")) {
                what = 2;
            } else {
                what = 1;
            }
        }
        this.manager.msgHandler.obtainMessage(what, result).sendToTarget();
    }
}
