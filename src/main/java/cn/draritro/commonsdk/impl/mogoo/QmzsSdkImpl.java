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

import com.qmzs.sdk.QmzsSDK;
import com.qmzs.sdk.info.OrderInfo;

/**
 * 全民助手(qmzs) 渠道
 */
public class QmzsSdkImpl implements ChannelSdk {
    static String accountId;
    static long startTime = 0;
    String nickName;
    private Activity activity;
    private CommonSdkCallBack callBack;
    // 0 devCode, 1 gameId
    private String[] config;

    static Activity getActivity(QmzsSdkImpl sdk) {
        return sdk.activity;
    }

    static CommonSdkCallBack getCallBack(QmzsSdkImpl sdk) {
        return sdk.callBack;
    }

    static String[] getConfig(QmzsSdkImpl sdk) {
        return sdk.config;
    }

    static String getUserId() {
        return accountId;
    }

    static String getUserName(QmzsSdkImpl sdk) {
        return sdk.nickName;
    }

    static long getStartTime() {
        return startTime;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        config = new String[] { PhoneInfoUtil.getCPIDByString(activity), PhoneInfoUtil.getAppIdSting(activity) };
        QmzsSDK.init(activity, config[0], config[1], initInfo.isLandScape(), new InitResponseListener(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        startTime = System.currentTimeMillis();
        QmzsSDK.login(activity, new LoginResponseListener(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        startTime = System.currentTimeMillis();
        QmzsSDK.switchAccount(activity, new SwitchAccountListener4(this));
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        OrderInfo order = new OrderInfo();
        order.orderId = chargeInfo.getOrderId();
        order.productName = chargeInfo.getProductName();
        order.money = chargeInfo.getAmount() / 100;
        order.extra = chargeInfo.getCallBackInfo();
        QmzsSDK.pay(activity, order, new OrderResponseListener(this));
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        if (!TextUtils.isEmpty(accountId)) {
            new Thread(new LoginTask(this, activity, extendData)).start();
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
        this.activity = activity;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        QmzsSDK.exit(activity, new GameExitListener3(this));
        return true;
    }

    @Override
    public boolean hasExitView(Activity activity) {
        this.activity = activity;
        return true;
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        QmzsSDK.showAccount(activity, new AccountResponseListener(this));
        return true;
    }
}
