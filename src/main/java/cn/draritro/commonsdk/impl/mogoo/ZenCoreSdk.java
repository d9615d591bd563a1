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
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.zengame.platform.ZenPlatform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 掌娱(zen)渠道
 */
public class ZenCoreSdk implements ChannelSdk {
    static String lastUserId = "";
    private static long startTime = 0;
    Activity activity;
    CommonSdkCallBack callBack;

    static long getStartTime() {
        return startTime;
    }

    static String getLastUserId() {
        return lastUserId;
    }

    CommonSdkCallBack getCallBack() {
        return callBack;
    }

    static void resetUserId(ZenCoreSdk sdk, String response) {
        sdk.handleLoginResult(response);
    }

    void handleLoginResult(String response) {
        try {
            JSONObject json = new JSONObject(response);
            lastUserId = json.getString("uid");
            LoginManager.loginWithAccountAndGame(activity, lastUserId, json.optString("userName"), "zen", callBack);
        } catch (JSONException e) {
            DebugLog.logDebug("zen login result: " + response);
            onLoginFailed();
        }
    }

    void onLoginFailed() {
        LoginManager.notifyLoginResult(activity, callBack, -1);
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        ZenPlatform.init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity),
                new InitRequestListener(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        startTime = System.currentTimeMillis();
        ZenPlatform.login(activity, new LoginRequestListener(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        startTime = System.currentTimeMillis();
        ZenPlatform.switchAccount(activity, new UserIdResetListener(this));
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        ZenPlatform.pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount(), chargeInfo.getProductName(),
                new RechargeResultListener(this));
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        if (!TextUtils.isEmpty(lastUserId)) {
            new Thread(new ReportInitRunnable(this, activity, extendData)).start();
        }
    }

    @Override
    public void setDebugMode(boolean debug) {
        DebugLog.enabled = debug;
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {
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
