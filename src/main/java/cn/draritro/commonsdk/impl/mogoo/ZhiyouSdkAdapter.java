/*
 * Adapts the common channel SDK interface onto the SdkProxy singleton. Most entry points store the
 * given activity first, and the static accessors at the bottom return it with the other state.
 * init must run first, because it is the only place that sets the callback and the parameter
 * array. Results of exit, pay and login come back only through the helper callbacks built with
 * this adapter.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CommonSdkUtils;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.zhiyou.common.PayData;
import com.zhiyou.proxy.SdkProxy;

public class ZhiyouSdkAdapter implements SdkExtension, ChannelSdk {
    Activity activity;
    CommonSdkCallBack callBack;
    /**
     * Filled by PhoneInfoUtil.getJODOData during init; a null or empty array makes init fail.
     */
    String[] jodoData;
    /**
     * Static, so every adapter instance shares one login start time, reset on each login or
     * account switch.
     */
    static long loginTime = 0L;
    String channelId = null;

    public ZhiyouSdkAdapter() {
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public boolean exit(Activity activity) {
        // True is returned at once, so the exit outcome comes only through ExitCallback3.
        this.activity = activity;
        SdkProxy.getInstance().onExit(this.activity, new ExitCallback3(this));
        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        String title = PhoneInfoUtil.getAppName(activity);
        // Example: a charge amount of 600 with rate 10 gives money 6.0 and a goods count of 60.
        // The int cast drops any fraction of the product.
        double money = CommonSdkUtils.divideWithDefaultScale((double)chargeInfo.getAmount(), 100.0D);
        int amount = (int)CommonSdkUtils.multiply2(money, (double)chargeInfo.getRate());
        // The goods count is prefixed with no separator, so a count of 60 yields "60" followed
        // directly by the product name.
        String describe = amount + "" + chargeInfo.getProductName();
        // GAMEID is read from a properties file in the app's assets and joined to the order id
        // with "||" in the extension field below.
        String gameID = PhoneInfoUtil.getAssetsPropertiesData(this.activity, "shzy_config.properties", "GAMEID");
        PayData data = new PayData();
        data.setAppName(title);
        data.setAppNickName(chargeInfo.getRoleName() + "");
        data.setCustomTradeNum(chargeInfo.getOrderId());
        data.setProductId(chargeInfo.getProductId());
        data.setProductName(describe);
        // The money amount is the raw charge amount, not the divided value; the rate and goods
        // count are sent beside it.
        data.setMoneyAmount(String.valueOf(chargeInfo.getAmount()));
        data.setGoodsNum(String.valueOf(amount));
        data.setExchangeRate(String.valueOf(chargeInfo.getRate()));
        data.setMoneyUnit(chargeInfo.getProductName());
        data.setSubChannel("100");
        data.setServerId(chargeInfo.getServerId());
        String exInfo = gameID + "||" + chargeInfo.getOrderId();
        data.setAppExt(exInfo);
        SdkProxy.getInstance().pay(activity, data, new PayCallback3(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Each call starts its own thread, so the report runs off the caller's thread with the
        // data and activity given.
        Thread thread = new Thread(new ExtendDataReportTask2(this, extendData, activity));
        thread.start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo sdkInitInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
        // The parameters are loaded before the null check, so they are read even when init is
        // rejected.
        this.jodoData = PhoneInfoUtil.getJODOData(this.activity);
        if (sdkInitInfo == null) {
            callback.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
        } else {
            if (this.jodoData == null || this.jodoData.length <= 0) {
                callback.initOnFinish("初始化失败,参数为空", -1);
                return;
            }

            SdkProxy.getInstance().init(activity, new ZhiyouInitListener(this, callback));
        }

    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // Flags the next login as the first and records its start time before the proxy login
        // begins.
        PhoneInfoUtil.isFirst = true;
        loginTime = System.currentTimeMillis();
        SdkProxy.getInstance().login(activity, (String)null, new SdkLoginListener(this, activity));
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean b) {
        this.activity = activity;
        if (SdkProxy.getInstance() != null) {
            if (b) {
                // The bar is shown only after the proxy resumes and is hidden before it pauses.
                SdkProxy.getInstance().onResume(activity, new ResumeCallback(this));
                // the float bar is only shown for a logged-in user
                if (!TextUtils.isEmpty(SdkProxy.getInstance().getUserData().getId())) {
                    SdkProxy.getInstance().showbar(activity, true);
                }
            } else {
                SdkProxy.getInstance().showbar(activity, false);
                SdkProxy.getInstance().onPause(activity);
            }
        }

    }

    @Override
    public void setDebugMode(boolean b) {
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // Switching is a plain new login, so it also resets the first-login flag and the login
        // time.
        this.login(activity, info);
    }

    @Override
    public boolean hasExitView(Activity activity) {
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
        if (SdkProxy.getInstance() != null) {
            SdkProxy.getInstance().logout(activity);
        }

        return true;
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
        SdkProxy.getInstance().onStop(activity);
    }

    /**
     * Static accessors return the adapter's callback, login time, channel id, parameter array and
     * latest activity; getSdkParams returns the array itself, not a copy.
     */
    static CommonSdkCallBack getCallBack(ZhiyouSdkAdapter adapter) {
        return adapter.callBack;
    }

    static long getLoginTime() {
        return loginTime;
    }

    static String getChannelId(ZhiyouSdkAdapter adapter) {
        return adapter.channelId;
    }

    static String[] getSdkParams(ZhiyouSdkAdapter adapter) {
        return adapter.jodoData;
    }

    static Activity getActivity(ZhiyouSdkAdapter adapter) {
        return adapter.activity;
    }
}
