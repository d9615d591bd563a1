/*
 * Adapts the common SDK interface to the Yaowan platform singleton. init must run first: it stores
 * the activity and callback that the pay, login and logout paths use, and hands the platform an
 * app id and a decoded key. login and switchAccount record the login time. Once uid is set, it
 * gates submitExtendData, which hands reporting to a GameLogRunnable thread. pay chooses fixed or
 * non-fixed coin payment by amount, and results come back through the callback classes, which read
 * callBack from this object.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.StringCodec;

import com.yw.platform.YWPlatform;
import com.yw.platform.base.model.YWAppInfo;

public class YaowanSdk implements ChannelSdk{

    /**
     * Shared with the callback and runnable classes; submitExtendData does nothing while it is
     * null or empty.
     */
    static String uid = null;
    /**
     * A QuickRegHandler: any message sent to it starts quick registration.
     */
    public Handler handler;
    /**
     * Set by init; the pay callbacks and logout dereference it, so init must come first.
     */
    CommonSdkCallBack callBack;
    /**
     * Refreshed by init, login, pay, logout and other entry points, so callbacks act on the latest
     * activity.
     */
    Activity activity;
    private String appId;
    private String appKey;
    private final String channelName = "yaowan";



    public YaowanSdk(){
        handler = new QuickRegHandler(this);
    }

    @Override
    public void setDebugMode(boolean deBug) {
        if(deBug){
            DebugLog.enabled=true;
        }else{
            DebugLog.enabled=false;
        }
    }

    @Override
    public boolean hasExitView(Activity activity) {
        this.activity=activity;
        return false;
    }

    @Override
    public void init(final Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // step1: create app info
        final YWAppInfo appInfo = new YWAppInfo();
        appId = PhoneInfoUtil.getAppIdSting(activity);
        appKey = PhoneInfoUtil.getAppkey(activity);
        appInfo.setAppId(appId);
        // The stored key is decoded before use, while the app id is passed as read.
        appInfo.setAppKey( StringCodec.decode(appKey));
        appInfo.setCtx(activity);

        // step2: call init method
        YWPlatform.getInstance().ywInital(appInfo, new YaowanInitCallback(this));

        if (info.isLandScape()) {
            // 1 = landscape
            YWPlatform.getInstance().ywSetScreenOrientation(1);
        }
    }
    /**
     * Reports a login failure as code -1 through the common login manager.
     */
    void notifyLoginFailed() {
        LoginManager.notifyLoginResult(activity,callBack, -1);
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // Starts the session timer that GameLogRunnable turns into seconds.
        YaowanSdk.loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;

        YWPlatform.getInstance().ywLogin(activity, new YaowanLoginCallback(this, activity));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        YaowanSdk.loginTime = System.currentTimeMillis();
        YWPlatform.getInstance().ywSwitchAccount(activity, new YaowanSwitchAccountCallback(this));
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void pay(final Activity activity, final CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        charge(activity, chargeInfo);
    }
    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Always returns null; pay goes straight to the platform without building an order here.
        return null;
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {

    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        YWPlatform.getInstance().ywLogout(YWPlatform.LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG, activity);
        // Success is reported at once with code 0, without waiting for any platform result.
        callBack.logoutOnFinish("注销成功", 0);
        YWPlatform.getInstance().ywHideFloatMenuView(activity);
        return true;
    }

    /**
     * Shared with GameLogRunnable, which subtracts it from the current time; 0 until login or
     * switchAccount runs.
     */
    static long loginTime = 0;
    @Override
    public void submitExtendData(Activity activity, final CommonSdkExtendData extendData) {
        // Without a uid no log is sent. Each call starts a new thread, so the caller is not
        // blocked.
        if (!TextUtils.isEmpty(uid)) {
            new Thread(new GameLogRunnable(this, activity, extendData)).start();

        }

    }

    protected void charge(Activity activity, CommonSdkChargeInfo info) {
        DebugLog.logDebug(" 是否登陆--" + YWPlatform.getInstance().isLogined(activity));// 返回是否登陆的bool型
        // True when the amount is at least 100: an amount of 250 takes the fixed path, while 99
        // takes the non-fixed path.
        if (info.getAmount() / 100 >= 1) {
            payFixedAmount(activity, info);
        } else {
            payNonFixedAmount(activity, info);
        }
    }

    private void payFixedAmount(Activity activity, CommonSdkChargeInfo info) {
        DebugLog.logDebug(" 定额支付 是否登陆--" + YWPlatform.getInstance().isLogined(activity));// 返回是否登陆的bool型
        // The fixed coin amount is the amount divided by 100, so an amount of 300 is sent as 3;
        // the three empty strings are left blank.
        YWPlatform.getInstance().ywPayForCoin(activity, info.getRate(), info.getProductName(), info.getOrderId()
                , info.getAmount() / 100, info.getCallBackInfo(), info.getServerId(), "", "", "", new FixedPayCallback(this));
    }

    private void payNonFixedAmount(Activity activity, CommonSdkChargeInfo info) {
        DebugLog.logDebug(" 非定额支付 是否登陆--" + YWPlatform.getInstance().isLogined(activity));// 返回是否登陆的bool型
        // Passing 0 as the amount is what sets this apart from payFixedAmount; the result goes to
        // NonFixedPayCallback.
        YWPlatform.getInstance().ywPayForCoin(activity, info.getRate(), info.getProductName(), info.getOrderId()
                , 0, info.getCallBackInfo(), info.getServerId(), "", "", "", new NonFixedPayCallback(this));
    }


}
