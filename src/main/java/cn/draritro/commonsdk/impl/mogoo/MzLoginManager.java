package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.meizu.gamesdk.online.MzGameCenter;

/** 魅族渠道 */
public class MzLoginManager implements ChannelSdk {

    static String uid;
    static long startTime = 0;
    String session;
    MzGameCenter gameCenter;
    boolean switching = false;
    boolean logoutFlag = false;
    Activity activity;
    CommonSdkCallBack callBack;
    MzPayManager payManager = new MzPayManager(this);

    static String getUid() {
        return uid;
    }

    String getSession() {
        return session;
    }

    Activity getActivity() {
        return activity;
    }

    CommonSdkCallBack getCallBack() {
        return callBack;
    }

    boolean isLogout() {
        return logoutFlag;
    }

    void resetLogin() {
        switching = false;
        LoginManager.notifyLoginResult(activity, callBack, -1);
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        MzGameCenter.init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity));
        gameCenter = new MzGameCenter(activity);
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        startTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        MzGameCenter.login(activity, new MzLoginCallback(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        login(activity, loginInfo);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        payManager.pay(activity, chargeInfo);
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        if (!TextUtils.isEmpty(uid)) {
            new Thread(new ExtendDataTask6(this, activity, extendData)).start();
        }
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {
        this.activity = activity;
        if (gameCenter == null) {
            return;
        }
        if (visible) {
            gameCenter.showGameBar();
        } else {
            gameCenter.hideGameBar();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public boolean exit(Activity activity) {
        return false;
    }

    @Override
    public boolean hasExitView(Activity activity) {
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        logoutFlag = true;
        MzGameCenter.logout(activity);
        uid = null;
        callBack.logoutOnFinish("注销成功", 0);
        return true;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }
}
