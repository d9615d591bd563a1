/*
 * Connects the Jolo account and payment SDK to the ChannelSdk interface. init checks the app id,
 * starts JoloSDK and registers the account and pay listeners built in the constructor, and it is
 * the only method that stores callBack. login and switchAccount hand control to Jolo through
 * logoff. pay turns the charge info and the static userInfo into a signed order. The static
 * loginTime and userInfo are shared by all instances and with ExtendDataReportTask.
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
import cn.draritro.commonsdk.entry.JoloUserInfo;
import cn.draritro.commonsdk.entry.Order;
import cn.draritro.commonsdk.util.CommonSdkUtils;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.RsaSigner;

import com.jolo.account.Jolo;
import com.jolo.jolopay.JoloPay;
import com.jolo.sdk.JoloSDK;

public class JoloSdkAdapter implements ChannelSdk {
    Activity activity;
    CommonSdkCallBack callBack;
    int status = 0;
    /**
     * Set by login and read by ExtendDataReportTask to measure time since login. It stays 0 until
     * login runs.
     */
    static long loginTime = 0L;
    /**
     * Checked by pay and submitExtendData and cleared by switchAccount. Nothing in this class sets
     * it to a user.
     */
    public static JoloUserInfo userInfo;
    private Jolo.onAccountResult accountListener;
    private JoloPay.onPayResult payListener;

    public JoloSdkAdapter() {
        this.accountListener = new JoloAccountResultListener(this);
        this.payListener = new JoloPayResultListener(this);
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    void notifyLoginFailed() {
        LoginManager.notifyLoginResult(this.activity, this.callBack, -1);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The amount goes through divideWithDefaultScale with 100 and then multiply2 with the
        // rate, and the result is truncated to int. That number prefixes the product name to form
        // the fallback description.
        double money = CommonSdkUtils.divideWithDefaultScale((double)chargeInfo.getAmount(), 100.0D);
        int amount = (int)CommonSdkUtils.multiply2(money, (double)chargeInfo.getRate());
        String description = amount + "" + chargeInfo.getProductName();
        Order order = new Order();
        order.setGameCode(PhoneInfoUtil.getAppIdSting(activity));
        order.setGameName(PhoneInfoUtil.getAppName(activity));
        order.setGameOrderid(chargeInfo.getOrderId());
        order.setNotifyUrl("http://notify.sdk.example/?channel=jolo&ac=notify");
        order.setAmount(chargeInfo.getAmount() + "");

        if (TextUtils.isEmpty(chargeInfo.getDes())) {
            order.setProductDes(description);
        } else {
            order.setProductDes(chargeInfo.getDes());
        }

        order.setProductName(chargeInfo.getProductName());
        // The amount passes through Float, so an amount of 600 gives the id "No600.0".
        order.setProductID("No" + Float.valueOf(chargeInfo.getAmount() + ""));
        // Without a logged-in user the charge fails with code -2, and the order built above is
        // never signed or sent.
        if (userInfo == null) {
            LoginManager.notifyChargeResult(this.callBack, -2);
            return;
        }
        order.setSession(userInfo.getSession());
        order.setUsercode(userInfo.getUserId());
        String orderStr = order.toJsonOrder();
        DebugLog.logDebug("order..****" + orderStr);
        // The signature covers exactly the JSON string passed to startPay, so the order must not
        // change after this point.
        String sign = RsaSigner.sign2(orderStr, PhoneInfoUtil.getAppkey(activity));
        JoloSDK.startPay(activity, orderStr, sign);
    }

    @Override
    public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
        // Reports only for a user with a non-empty id and otherwise drops the data silently. Each
        // call starts a new thread.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            new Thread(new ExtendDataReportTask(this, activity, extendData)).start();
        }
    }

    @Override
    public void init(final Activity activity, CommonSdkInitInfo sdkInitInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
        // With no app id, JoloSDK is never initialised and the callback receives -1.
        if(TextUtils.isEmpty(PhoneInfoUtil.getAppIdSting(activity))){
            callback.initOnFinish("初始化失败", -1);
        }else {
            JoloSDK.initJoloSDK(this.activity, PhoneInfoUtil.getAppIdSting(activity));
            JoloSDK.initCallBack(this.accountListener, this.payListener);
            callback.initOnFinish("初始化成功", 0);
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // Resets isFirst and restarts the clock that ExtendDataReportTask measures from.
        PhoneInfoUtil.isFirst = true;
        loginTime = System.currentTimeMillis();
        // logging off opens the Jolo account screen; the result arrives in the account listener
        JoloSDK.logoff(this.activity);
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
    public void setFlowViewVisible(Activity activity, boolean b) {
    }

    @Override
    public void setDebugMode(boolean b) {
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // Clears the current user, so pay and submitExtendData do nothing useful until a new user
        // is stored.
        userInfo = null;
        JoloSDK.logoff(this.activity);
    }

    @Override
    public void onDestroy(final Activity activity) {
        JoloSDK.releaseJoloSDK();
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }
}
