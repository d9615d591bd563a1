/*
 * Implements ChannelSdk on top of SDKApi: init reads the app id and key and reports the outcome to
 * the common callback, login opens the SDK login UI, and pay signs a PayRequest with the key and
 * starts payment. Login results arrive through LoginUiCallbackAdapter, which reads activity,
 * callback and userName from this instance, and payment results through the single payCallback.
 * exit, hasExitView and logout only store the activity and return false.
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
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.ifmgr.SDKApi;
import com.iapppay.mpay.tools.PayRequest;

public class QixiaziSdk implements ChannelSdk {
    final private String channelName = "qixiazi";
    private String appId;
    String appKey;

    /**
     * Static so LoginUiCallbackAdapter can set it; submitExtendData does nothing while it is null
     * or empty.
     */
    static String userId;
    String userName;
    static long loginTime = 0;
    CommonSdkCallBack callback;
    /**
     * Latest activity from an entry point; notifyLoginFailed and the login adapter use it.
     */
    Activity activity;

    /**
     * Built once per instance and reused for every payment.
     */
    IPayResultCallback payCallback = new PayResultListener3(this);

    @Override
    public String getChargeOrder(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }

    /**
     * Shared failure path for the login adapter, reporting code -1.
     */
    void notifyLoginFailed() {
        LoginManager.notifyLoginResult(activity, callback, -1);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo payInfo) {
        this.activity = activity;
        startPay(activity, payInfo);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        if (!TextUtils.isEmpty(userId)) {
            new Thread(new ExtendDataTask10(this, activity, data)).start();
        }
    }



    @Override
    public void init(Activity activity, CommonSdkInitInfo data, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        // The key is read only on this branch, so after a failed lookup appId and appKey keep
        // whatever they held before.
        if (PhoneInfoUtil.getRealAppid(activity) != null) {

            appId = PhoneInfoUtil.getRealAppid(activity) + "";
            appKey = PhoneInfoUtil.getAppkey(this.activity);

            this.callback.initOnFinish("初始化成功", 0);
        } else {
            this.callback.initOnFinish("初始化失败,获取参数失败", -1);
        }

        DebugLog.logDebug("登录 appid--" + appId);
        DebugLog.logDebug(PhoneInfoUtil.getRealAppid(activity));
        // Runs on both branches, after the callback has already been told the result.
        SDKApi.init(activity, 0, appId);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo data) {

        this.activity = activity;
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;

        DebugLog.logDebug("登陆开始--");

        // The outcome comes back through LoginUiCallbackAdapter, which completes or fails the
        // login.
        SDKApi.loginUI(activity, new LoginUiCallbackAdapter(this, activity), false);
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean hasFocus) {

    }

    @Override
    public void setDebugMode(boolean isDebug) {
        if (isDebug) {
            DebugLog.enabled = true;
        } else {
            DebugLog.enabled = false;
        }

    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        // login ignores its data argument, so null is accepted here; login also sets loginTime
        // again.
        login(activity,null);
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
    public void onDestroy(Activity activity) {

    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }


    protected void startPay(Activity activity, CommonSdkChargeInfo info) {
        DebugLog.logDebug("充值开始");
        DebugLog.logDebug("登录 appid--" + appId);
        // SDKApi is initialised again before every payment with the stored appId.
        SDKApi.init(activity, 0, appId);
        PayRequest payRequest = new PayRequest();
        payRequest.addParam("notifyurl", "http://pay.example/platform_api/?channel=qixiazi&ac=notify");
        payRequest.addParam("appid", appId);// 传入应用id
        payRequest.addParam("waresid", info.getProductId());// 传入商品id
        payRequest.addParam("exorderno", info.getOrderId());// 传入支付订单号
        // The amount is passed as the charge info gives it, without the division by 100 done in
        // FortyNineYouSdk.
        payRequest.addParam("price", info.getAmount());// 传入支付金额
        payRequest.addParam("cpprivateinfo", "123456");

        // 生成可下单的参数
        String orderString = payRequest.genSignedOrdingParams(appKey);// 签名订单
        SDKApi.startPay(activity, orderString, payCallback);
    }

}
