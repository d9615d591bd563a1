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

import com.benshouji.fulibaoandroidsdk.FulibaoSdk;
import com.benshouji.fulibaoandroidsdk.IPayResult;

/** 本手机（福利宝）渠道 */
public class BsjSdkAdapter implements ChannelSdk {

    static String uid;
    static long startTime = 0;
    String userId;
    Activity activity;
    CommonSdkCallBack callBack;

    static long getStartTime() {
        return startTime;
    }

    static String getUid() {
        return uid;
    }

    static String getUserId(BsjSdkAdapter adapter) {
        return adapter.userId;
    }

    Activity getActivity() {
        return activity;
    }

    CommonSdkCallBack getCallBack() {
        return callBack;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        FulibaoSdk.init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity));
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        startTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        FulibaoSdk.login(activity, new BsjLoginListener(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        login(activity, loginInfo);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        FulibaoSdk.pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount(), chargeInfo.getProductName(),
                new IPayResult() {
                    @Override
                    public void onPayResult(int errorCode, String responseMsg) {
                        LoginManager.notifyChargeResult(callBack, errorCode == 0 ? 0 : -2);
                    }
                });
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        if (!TextUtils.isEmpty(uid)) {
            new Thread(new BsjInitTask(this, activity, extendData)).start();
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
