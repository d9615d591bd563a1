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

import com.gionee.gamesdk.GamePayer;
import com.gionee.gamesdk.GamePlatform;

/** 金立渠道 */
public class GioneeSdk implements ChannelSdk {

    static String uid;
    static String pid;
    static long startTime = 0;
    Activity activity;
    CommonSdkCallBack callBack;

    static Activity activityOf(GioneeSdk sdk) {
        return sdk.activity;
    }

    static CommonSdkCallBack callBackOf(GioneeSdk sdk) {
        return sdk.callBack;
    }

    static String getSessionKey() {
        return uid;
    }

    static long getStartTime() {
        return startTime;
    }

    void notifyResult(int code) {
        LoginManager.notifyLoginResult(activity, callBack, code);
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        GamePlatform.init(activity, PhoneInfoUtil.getAppkey(activity));
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        startTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        GamePlatform.login(activity, new JinliLoginListener(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        startTime = System.currentTimeMillis();
        GamePlatform.login(activity, new JinliSessionListener(this));
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        GamePayer payer = new GamePayer(activity);
        payer.pay(chargeInfo.getOrderId(), chargeInfo.getAmount(), chargeInfo.getProductName(),
                new GamePayCallbackImpl(this, payer));
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        if (!TextUtils.isEmpty(uid)) {
            new Thread(new JinliExtendDataTask(activity, extendData)).start();
        }
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {
        this.activity = activity;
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
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }
}
