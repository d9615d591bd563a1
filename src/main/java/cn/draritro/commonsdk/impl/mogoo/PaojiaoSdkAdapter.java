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

import com.paojiao.sdk.PJApi;

/** 泡椒渠道 */
public class PaojiaoSdkAdapter implements ChannelSdk {

    static String uid;
    static long loginTime = 0;
    String nickName;
    String appId;
    Activity activity;
    CommonSdkCallBack callback;

    static Activity getActivity(PaojiaoSdkAdapter adapter) {
        return adapter.activity;
    }

    static CommonSdkCallBack getCallback(PaojiaoSdkAdapter adapter) {
        return adapter.callback;
    }

    static String getAppId(PaojiaoSdkAdapter adapter) {
        return adapter.appId;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        appId = PhoneInfoUtil.getAppIdSting(activity);
        PJApi.init(activity, appId, PhoneInfoUtil.getAppkey(activity));
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        PJApi.login(activity, new PjLoginListener(this, activity));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        login(activity, loginInfo);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        PJApi.pay(activity, chargeInfo.getProductName(), chargeInfo.getAmount() / 100f, chargeInfo.getOrderId(),
                new PjPayListener(this, activity));
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        if (!TextUtils.isEmpty(uid)) {
            new Thread(new PaojiaoReportDelegate(this, activity, extendData)).start();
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
