/*
 * Adapts the zty GameSDK to the common ChannelSdk interface for the "muzhi" channel. init must run
 * first, because it stores the common callback and registers LoginListener7, which receives the
 * results of login and switchAccount. PayListener5, ExitCallback7 and ExitQuitCallback get a
 * reference to this object and report through its callback field. Most entry points refresh the
 * activity field so those listeners use the latest Activity.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import zty.sdk.game.GameSDK;

public class MuzhiChannelSdk implements ChannelSdk {
    private final String channelName = "muzhi";
    String sessionToken;
    Activity activity;
    /**
     * Static, so every instance shares it. LoginListener7 sets it on a successful login, and
     * submitExtendData uses it to check that a login has happened.
     */
    static String userId;
    CommonSdkCallBack callback;
    static long loginTime = 0;

    @Override
    public void onDestroy(Activity context) {
        this.activity = context;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,
                     CommonSdkCallBack callback) {
        boolean isLandscape = false;
        this.activity = activity;
        this.callback = callback;
        GameSDK.initSDK(this.activity, new LoginListener7(this), isLandscape);
        // Success (code 0) is reported as soon as GameSDK.initSDK returns.
        callback.initOnFinish("初始化成功",
                0);
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean foreground) {
        this.activity = activity;
        if (foreground) {
            GameSDK.onResume();
        } else {
            GameSDK.onPause();
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        DebugLog.logDebug("登陆开始--");
        // The result comes back through the LoginListener7 registered in init, not as a return
        // value.
        GameSDK.Login();

    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo,
                                  Activity activity) {
        return null;
    }

    @Override
    public void pay(final Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        int roleLevel = 0;
        chargeInfo.getRate();
        String des = chargeInfo.getProductName();
        if (!TextUtils.isEmpty(chargeInfo.getDes())) {
            des = chargeInfo.getDes();
        }
        // A role level that is not a number leaves roleLevel at 0, and the payment still goes
        // ahead.
        try {
            roleLevel = Integer.parseInt(chargeInfo.getRoleLevel());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The amount is integer-divided by 100, so for example 1999 is passed as 19.
        GameSDK.startPay(this.activity, chargeInfo.getServerId(), roleLevel,
                chargeInfo.getServerName(), chargeInfo.getRoleName(),
                chargeInfo.getOrderId(), chargeInfo.getAmount() / 100, 0,
                des, new PayListener5(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
        // A report runs on a new thread only once a login has set userId. Before that, the data is
        // dropped.
        if (!TextUtils.isEmpty(userId)) {
            Thread thread = new Thread(new ExtendDataReport(this, activity,
                    extendData));
            thread.start();
        }
    }

    @Override
    public void setDebugMode(boolean hasFocus) {
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        // Returns true right away. The outcome is reported later through ExitCallback7 (code 0) or
        // ExitQuitCallback (code 2).
        GameSDK.afdfOut(this.activity, new ExitCallback7(this), new ExitQuitCallback(this), null);
        return true;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // login sets loginTime again right after this line.
        loginTime = System.currentTimeMillis();
        login(activity, loginInfo);
    }

    @Override
    public boolean hasExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }
}
