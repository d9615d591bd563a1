/*
 * Bridges the common ChannelSdk interface to the CH SDK's static API. init stores the activity and
 * callback, starts CHSdk with splash and update handlers and reports success. login,
 * switchAccount, pay and exit each hand CHSdk a new callback object built from this adapter, and
 * those helper classes reach its state through the static accessors. userId and loginStartTime are
 * static, so every instance shares them. Role data is sent on a new thread, but only once a user
 * id is known.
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

import com.chsdk.api.CHSdk;

public class ChSdkAdapter implements ChannelSdk {

    private final String channelName = "ch";
    /**
     * Stamped with the current time in milliseconds by login and switchAccount, and read through
     * getLoginStartTime.
     */
    static long loginStartTime = 0;
    /**
     * Static and read through getUserId; submitExtendData does nothing while it is null or empty.
     */
    static String userId = null;
    CommonSdkCallBack callBack;
    private boolean initialized = true;
    Activity activity;

    public ChSdkAdapter() {
    }

    /**
     * These static accessors let the callback classes read this instance's activity and callback.
     */
    static Activity getActivity(ChSdkAdapter adapter) {
        return adapter.activity;
    }

    static CommonSdkCallBack getCallBack(ChSdkAdapter adapter) {
        return adapter.callBack;
    }

    static String getUserId() {
        return userId;
    }

    static long getLoginStartTime() {
        return loginStartTime;
    }

    @Override
    public void setDebugMode(boolean debugEnabled) {
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        DebugLog.logDebug("ChargeInfo.getOrderId() = " + chargeInfo.getOrderId());
        // The amount is passed in whole units by integer division, so 650 becomes 6, together with
        // getChargeMount, the product name and the callback info.
        CHSdk.onlinePay(
                activity,
                chargeInfo.getOrderId(),
                chargeInfo.getAmount() / 100,
                chargeInfo.getChargeMount(),
                chargeInfo.getProductName(),
                chargeInfo.getCallBackInfo(),
                new PayCallbackAdapter(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extraData) {
        // TextUtils.isEmpty is true for both null and "", so role data is dropped until a login
        // has set userId.
        if (TextUtils.isEmpty(ChSdkAdapter.userId))
            return;
        Thread t = new Thread(new EnterGameRunnable(this, activity, extraData));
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
        CHSdk.init(this.activity, 1, new SplashDismissHandler(this), new UpdateGameHandler(this));
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        loginStartTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        DebugLog.logDebug("登陆开始--");
        CHSdk.login(activity,
                new LoginCallbackAdapter(this),
                true);
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        // Returning true tells the caller the back action is handled here; CHSdk runs the exit
        // flow and reports through ExitCallbackAdapter.
        CHSdk.handleBackAction(activity, new ExitCallbackAdapter(this));
        return true;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        loginStartTime = System.currentTimeMillis();
        // Only the start time is reset; the new account is reported through
        // ChSwitchAccountHandler, which also gets the activity.
        CHSdk.switchAccount(activity, new ChSwitchAccountHandler(this, activity));
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visibility) {
        this.activity = activity;
    }

    @Override
    public boolean hasExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }

    /**
     * Integer.parseInt throws NumberFormatException when the role level is null or not a decimal
     * integer, for example "12a".
     */
    public static void updateRoleInfo(Activity activity, CommonSdkExtendData data) {
        CHSdk.updateLevel(data.getRoleName(),
                Integer.parseInt(data.getRoleLevel()),
                new UpdateRoleLogger());
    }
}
