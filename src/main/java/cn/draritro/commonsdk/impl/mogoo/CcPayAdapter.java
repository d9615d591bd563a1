/*
 * Bridges the common ChannelSdk interface to the CCPay SDK through its singleton. initApplication
 * prepares the SDK with the Application; init then stores the activity and callback, initializes
 * the SDK, registers the logout and password-change listeners and reports success. login,
 * switchAccount and pay each pass a new listener that reads this adapter's activity and callBack
 * to report results, so init has to run before any of them.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Application;
import android.app.Activity;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.lion.ccpay.sdk.CCPaySdk;
import com.lion.ccpay.sdk.CCPaySdkApplicationUtils;
import com.lion.ccpay.sdk.Stats;

public class CcPayAdapter implements ChannelSdk {
    private final String channelName = "ccpay";
    /**
     * Static and written by CcLoginListener on success, so it holds the last logged-in CCPay user
     * for every instance.
     */
    static String userName = null;
    Activity activity;
    CommonSdkCallBack callBack;

    public static void initApplication(Application application) {
        CCPaySdkApplicationUtils.getInstance(application);
    }

    @Override
    public void setDebugMode(boolean debugEnabled) {
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // Only the product and order ids go to CCPay, not the amount or name; the result comes
        // back through CcPayListener.
        CCPaySdk.getInstance().pay(chargeInfo.getProductId(), chargeInfo.getOrderId(), new CcPayListener(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        Thread t = new Thread(new CcExtendDataTask(this, activity,
                data));
        t.start();
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        CCPaySdk.getInstance().init(this.activity);
        // Both listeners hold this adapter; a later logout event reads callBack, which is already
        // set above.
        CCPaySdk.getInstance().setOnLoginOutAction(new LoginOutListener(this));
        CCPaySdk.getInstance().setOnAccountPwdChangeListener(new AccountPwdChangeListener(this));
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        CCPaySdk.getInstance().login(new CcLoginListener(this));

    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visibility) {
        // Visibility is forwarded to CCPay statistics as resume and pause rather than showing or
        // hiding a view.
        if (visibility) Stats.onResume(activity);
        else Stats.onPause(activity);
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        // Unlike login, this passes false to CCPay and reports through CcSwitchLoginListener; the
        // stored activity is not updated here.
        CCPaySdk.getInstance().login(false, new CcSwitchLoginListener(this));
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
    public void onDestroy(Activity activity) {
        // Tells CCPay the app is logging out when the host activity is destroyed.
        CCPaySdk.getInstance().onLogOutApp();
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }
}
