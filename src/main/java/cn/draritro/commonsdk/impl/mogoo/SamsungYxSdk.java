/*
 * Adapts the IAppPay login and payment SDK to the ChannelSdk interface for the samsungyx channel.
 * init must run first: it loads appId, appKey and signKey from PhoneInfoUtil.getSamsungData and
 * picks the orientation that login and pay pass to IAppPay. login stamps the start time that the
 * report task measures from, and pay builds order data for the stored user id. Several other
 * callbacks only record the latest activity, returning false where a boolean is expected.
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
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;

public class SamsungYxSdk implements ChannelSdk {
    private final String channelName = "samsungyx";
    /**
     * Static, so it is shared by all instances. pay and submitExtendData read it, and reporting is
     * skipped while it is null or empty.
     */
    static String loginUserId;
    CommonSdkCallBack callBack;
    Activity activity;
    static long loginStartTime = 0L;
    private int productId;
    String signKey;
    private String appId;
    private String appKey;
    /**
     * Created once per instance and handed to every IAppPay.startPay call.
     */
    IPayResultCallback payResultCallback = new PayResultListener6(this);
    int orientation;

    public SamsungYxSdk() {

    }

    /**
     * Fills an order with the app id, ware, order id, user, price and private data. It returns the
     * string that getTransdata builds from the order using appKey.
     */
    private String buildPayData(String userId, String privateData, int waresId, float amout, String cporderid, String waresName) {
        IAppPayOrderUtils payOrderUtils = new IAppPayOrderUtils();
        payOrderUtils.setAppid(appId);
        payOrderUtils.setWaresid(waresId);
        payOrderUtils.setCporderid(cporderid);
        payOrderUtils.setAppuserid(userId);
        payOrderUtils.setPrice(amout);
        payOrderUtils.setWaresname(waresName);
        payOrderUtils.setCpprivateinfo(privateData);
        payOrderUtils.setNotifyurl("http://payments.example/samsungyx_notify.php");

        return payOrderUtils.getTransdata(appKey);
    }


    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Always null. pay takes its order id from the charge info instead.
        return null;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeSdkInfo) {
        this.activity = activity;
        // Throws NumberFormatException unless the product id is integer text.
        productId = Integer.parseInt(chargeSdkInfo.getProductId());
        // The amount is divided by 100f before it becomes the order price, so 600 is sent as 6.0.
        String yxTransdata = buildPayData(loginUserId, chargeSdkInfo.getCallBackInfo(), productId, chargeSdkInfo.getAmount() / 100f, chargeSdkInfo.getOrderId(), chargeSdkInfo.getDes());
        IAppPay.startPay(activity, appId, yxTransdata, orientation, payResultCallback);
        DebugLog.logDebug("调用支付--");
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // TextUtils.isEmpty treats both null and "" as not logged in.
        if (!TextUtils.isEmpty(loginUserId)) {
            Thread reportTask = new Thread(new SamsungYxReportTask(this, activity, extendData));
            reportTask.start();
        }
    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // The returned array needs at least three entries, or the lines below throw.
        String[] payKeyData = PhoneInfoUtil.getSamsungData(activity);

        appId = payKeyData[0];
        appKey = payKeyData[1];
        signKey = payKeyData[2];
        orientation = 0;
        // Landscape maps to 0 and portrait to 1.
        if (initInfo.isLandScape()) {
            orientation = 0;
        } else {
            orientation = 1;
        }
        this.callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Stamped before login starts, so a later report measures the time from this call.
        loginStartTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        String loginParams = IAppPayOrderUtils.getLoginParams(appId, appKey);
        LoginListener8 listener = new LoginListener8(this);
        IAppPay.startLogin(activity, appId, loginParams, orientation, listener);
        DebugLog.logDebug("三星游戏登陆开始--");
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visiable) {
        this.activity = activity;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginSdkInfo) {
        this.activity = activity;
        // Switching reruns login, which also resets loginStartTime and PhoneInfoUtil.isFirst.
        this.login(activity, loginSdkInfo);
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
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }

}
