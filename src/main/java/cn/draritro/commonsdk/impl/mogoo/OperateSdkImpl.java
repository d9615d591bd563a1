/*
 * Adapts the channel's OperateCenter SDK to the ChannelSdk interface. init must run first: it
 * stores the callback and configures the OperateCenter singleton. login, switchAccount and pay use
 * operateCenter without a null check. Most entry points overwrite the activity field with the
 * caller's latest activity. The listener classes read and update this instance's package fields
 * (userId, activity, callBack, pendingRelogin).
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;

public class OperateSdkImpl implements ChannelSdk
{
    Activity          activity;

    OperateCenter     operateCenter;

    String            userId            = null;

    CommonSdkCallBack callBack;

    /**
     * Static, so every instance shares one value; login stamps it with the current time.
     */
    static long       loginTime         = 0;

    /**
     * Consumed by setFlowViewVisible, which starts a relogin and clears it.
     */
    boolean           pendingRelogin = false;

    /**
     * Static accessors give other classes read access to the package fields of a given instance.
     */
    static String getUserId(OperateSdkImpl owner) {
        return owner.userId;
    }

    static Activity getActivity(OperateSdkImpl owner) {
        return owner.activity;
    }

    static CommonSdkCallBack getCallBack(OperateSdkImpl owner) {
        return owner.callBack;
    }

    @Override
    public void init(final Activity activity,CommonSdkInitInfo showViewSizeInfo, final CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        String gameId = String.valueOf(PhoneInfoUtil.getAppId(this.activity));
        // On an empty id this returns before operateCenter is assigned, so the SDK is never
        // configured.
        if (TextUtils.isEmpty(gameId)) {
            callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }
        // orientation value passed to the SDK: 1 when not landscape, 0 when landscape
        boolean isPortrait;
        if (showViewSizeInfo.isLandScape()) {
            isPortrait = false;
        } else {
            isPortrait = true;
        }
        this.operateCenter = OperateCenter.getInstance();
        // The game key is the app id read above. Debug output and excess support are disabled, and
        // the floating window is pinned left.
        this.operateCenter.setConfig(new OperateCenterConfig.Builder(activity).setDebugEnabled(false).setOrientation(isPortrait ? 1 : 0)
                .setPopLogoStyle(OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE)
                .setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT).setSupportExcess(false).setGameKey(gameId).build());
            // The account listener receives this instance and the callback so it can act on later
            // account events.
            this.operateCenter.init(this.activity, new OperateAccountListener(this, callBack));
    }

    @Override
    public void setFlowViewVisible(final Activity activity,boolean isPaused) {
        this.activity = activity;
        // Fires only when both are true: it reports code 4, restarts login with the shared login
        // info, then clears the flag so one request triggers one relogin.
        if (isPaused && pendingRelogin) {
            callBack.ReloginOnFinish("切换账号", 4);
            LoginManager.startLogin(this.activity, CommonBackLoginInfo.getInstance(), "4399",
                    callBack);
            pendingRelogin = false;
        }
    }

    @Override
    public void setDebugMode(boolean hasFocus) {
    }

    @Override
    public boolean exit( Activity activity) {
        this.activity = activity;
        if (this.operateCenter != null) {
            this.operateCenter.shouldQuitGame(activity, new QuitListener(this));
        }
        // Returns true even when operateCenter is null and no quit dialog was requested.
        return true;
    }

    @Override
    public boolean hasExitView( Activity activity) {
        this.activity = activity;
        return false;
    }


    @Override
    public void submitExtendData( Activity activity, CommonSdkExtendData extendData) {
        // Each call starts a new thread, so the upload runs off the calling thread.
        new Thread(new OperateExtendDataTask(this, extendData, activity)).start();
    }

    @Override
    public void login( Activity activity,  CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        // A fresh OperateLoginListener bound to this activity is created for every login.
        loginTime = System.currentTimeMillis();
        operateCenter.login(activity, new OperateLoginListener(this,activity));
    }

    @Override
    public String getChargeOrder( CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void switchAccount( Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;

            // LoginListener2 receives the result of the account switch.
            operateCenter.switchAccount(activity, new LoginListener2(this));
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void pay(final Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;

        // Before recharging, an unlogged session is rejected with -1.
        if (!operateCenter.isLogin()) {
            this.callBack.chargeOnFinish("请先登录", -1);
            return;
        }

            if (chargeInfo.getAmount() >= 100) {

                // amount is given in fen, the SDK expects yuan
                int amountYuan = chargeInfo.getAmount() / 100;
                // Integer division drops the remainder: 199 fen becomes 1 yuan and 250 becomes 2.
                // Amounts below 100, such as 99, take the else branch.
                operateCenter.recharge(activity, amountYuan, chargeInfo.getOrderId(),  chargeInfo.getProductName(), new RechargeListener(this));
            } else {
                this.callBack.chargeOnFinish("充值金额要大于等于1元", -1);
            }
    }

    @Override
    public void onDestroy( Activity activity) {
        this.activity = activity;

            if (this.operateCenter != null) {
                // Skipped when init never created the center.
                this.operateCenter.destroy();
            }

    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;

            if (this.operateCenter != null) {
                this.operateCenter.logout();
            }
            // Reports true whether or not a center existed to log out.
            return true;

    }

}
