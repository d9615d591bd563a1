package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.nearme.game.sdk.GameCenterSDK;

/**
 * 渠道：oppo
 */
public class OppoCommonSdk implements ChannelSdk {
    Activity activity;
    CommonSdkCallBack callBack;
    String token;
    String ssoid;
    static long loginTimeMillis = 0;

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        GameCenterSDK.init(PhoneInfoUtil.getAppkey(activity), activity);
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTimeMillis = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        GameCenterSDK.getInstance().doLogin(activity, new OppoLoginCallback(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        login(activity, loginInfo);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        GameCenterSDK.getInstance().doPay(activity, chargeInfo.getOrderId(), chargeInfo.getCallBackInfo(),
                chargeInfo.getAmount(), chargeInfo.getProductName(), new OppoInitCallback(this));
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        if (!TextUtils.isEmpty(ssoid)) {
            new Thread(new OppoExtendDataRunnable(this, activity, extendData)).start();
        }
    }

    void reportExtendData(Activity activity, CommonSdkExtendData extendData) {
        GameCenterSDK.getInstance().doReportUserGameInfoData(extendData.getRoleId(), extendData.getRoleName(),
                extendData.getRoleLevel(), extendData.getServceId(), extendData.getServceName(), new OppoReportCallback(this));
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
        this.activity = activity;
        GameCenterSDK.getInstance().onExit(activity, new OppoExitCallback(this));
        return true;
    }

    @Override
    public boolean hasExitView(Activity activity) {
        return true;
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
