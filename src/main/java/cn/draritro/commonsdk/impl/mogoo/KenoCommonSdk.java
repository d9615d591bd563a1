/*
 * Adapts the game's ChannelSdk calls to the KenoSDKAPI singleton. init stores the game callback,
 * and the login, logout and pay callback objects later read it through their owner reference,
 * together with the activity most recently stored here. Each SDK call gets a small callback object
 * holding this adapter, and results reach the game only through those objects. getChargeOrder
 * returns null, and exit, user center and exit view return false, so the adapter handles none of
 * those itself.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.bykernel.sdk.KenoSDKAPI;
import com.bykernel.sdk.PaymentInfo;

public class KenoCommonSdk implements ChannelSdk {
    Activity activity;
    CommonSdkCallBack callBack;
    /**
     * Static, so it is shared by all instances; login and switchAccount set it to the current time
     * in milliseconds.
     */
    static long loginTime = 0;

    @Override
    public void setDebugMode(boolean isLandscape) {
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean z) {
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        KenoSDKAPI.DefaultSDK().login(activity, new LoginCallback3(this, activity));
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo appInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // Landscape maps to 0 and portrait to 1 for the SDK's orientation argument.
        int orientation = appInfo.isLandScape() ? 0 : 1;

        KenoSDKAPI.DefaultSDK().initSDK(activity, "" + PhoneInfoUtil.getAppId(activity), "samsung",
                new InitCallback2(this, callBack), orientation);
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        pay4(activity, chargeInfo);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData gameRoleInfo) {
        // Runs the KenoExtendDataReporter task on a new thread rather than on the caller's thread.
        new Thread(new KenoExtendDataReporter(this, activity, gameRoleInfo)).start();
    }


    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean hasExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public boolean logout(Activity activity) {
        KenoSDKAPI.DefaultSDK().loginout(new LogoutCallback3(this));

        // Returns true at once; the actual result arrives later through LogoutCallback3.
        return true;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        // Switching is done as an SDK logout whose callback receives the activity and login info,
        // with loginTime reset beforehand.
        KenoSDKAPI.DefaultSDK().loginout(new KenoSwitchAccountCallback(this, activity, loginInfo));
    }

    protected void pay4(Activity activity, CommonSdkChargeInfo chargeInfo) {
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setMerchantName(chargeInfo.getProductName());
        paymentInfo.setMerchantDesc(chargeInfo.getCallBackInfo());
        // The charge amount is divided by 100 and passed to the SDK as a string.
        paymentInfo.setAmount(chargeInfo.getAmount() / 100 + "");
        paymentInfo.setNotifyUrl("http://pay.example/platform_api/keno_notify.php");
        // 执行支付
        KenoSDKAPI.DefaultSDK().pay(activity, paymentInfo, new PayCallback4(this));
    }

}
