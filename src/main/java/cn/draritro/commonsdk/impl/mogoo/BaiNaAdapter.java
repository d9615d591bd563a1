/*
 * Bridges the common ChannelSdk interface to the BaiNa SDK. init stores the activity and callback,
 * initializes BNSDK and sets its orientation. login and pay hand one shared BaiNaListener to
 * BNSDK, and that listener writes uid and reads activity and callBack to report results through
 * LoginManager. init must therefore run before any SDK callback arrives, or callBack is still null
 * when a result is reported. Role data goes to a BaiNaExtendDataTask on a new thread, and most
 * other interface methods only record the activity and return false or null.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.baina.sdk.BNSDK;
import com.baina.sdk.OnBNSDKListener;

public class BaiNaAdapter implements ChannelSdk {

    /**
     * Set by BaiNaListener to the decimal string of the integer uid after a successful login; null
     * until then.
     */
    String uid = null;
    /**
     * Static, so it is shared by every instance; login stamps it with the current time in
     * milliseconds.
     */
    static long lastLoginTime = 0;
    /**
     * 登录与支付共用的回调接口
     */
    private OnBNSDKListener listener;
    CommonSdkCallBack callBack;
    Activity activity;

    public BaiNaAdapter() {
        listener = new BaiNaListener(this);
    }

    @Override
    public void setDebugMode(boolean debugEnabled) {
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // Integer division drops the fraction before multiplying: an amount of 650 gives 650 / 100
        // = 6, and a rate of 10 then gives 60, so the subject reads "60" followed by the product
        // name.
        int amount = chargeInfo.getAmount() / 100 * chargeInfo.getRate();
        String subject = amount + "" + chargeInfo.getProductName();
        // BNSDK gets the whole-unit price (650 becomes 6), the callback info and a notify address;
        // the returned code is only logged, and the real outcome arrives later on listener.
        int code = BNSDK.getInstance().order(activity, chargeInfo.getOrderId(), subject,
                chargeInfo.getAmount() / 100, chargeInfo.getCallBackInfo(), "http://netgame.example/platform_api/?channel=bn&ac=notify",
                listener);
        DebugLog.logDebug("支付返回码=" + code);
    }

    /**
     * Called by BaiNaListener for login outcomes that carry no account, such as a cancel.
     */
    void reportLoginResult(int result) {
        LoginManager.notifyLoginResult(activity,
                callBack, result);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extraData) {
        // 拓展接口
        Thread t = new Thread(new BaiNaExtendDataTask(this, extraData, activity));
        t.start();
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // callBack is stored before this check so the failure can still be reported; returning
        // early leaves BNSDK uninitialized.
        if (commonSdkInitInfo == null) {
            callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }
        BNSDK.getInstance().init(activity);
        // Landscape maps to orientation 1 and portrait to 0.
        if (commonSdkInitInfo.isLandScape()) {
            BNSDK.getInstance().setOrientation(1);
        } else {
            BNSDK.getInstance().setOrientation(0);
        }
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        // Set to true on every login, including logins started through switchAccount.
        PhoneInfoUtil.isFirst = true;
        lastLoginTime = System.currentTimeMillis();
        BNSDK.getInstance().login(activity, listener);
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visibility) {
        this.activity = activity;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        // Switching accounts reuses the plain login flow, so the same listener reports the new
        // account.
        login(activity, commonSdkLoginInfo);
    }

    @Override
    public boolean hasExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        return false;
    }
}
