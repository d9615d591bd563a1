/*
 * Adapts the Youku game SDK to the common channel interface. init stores the callback and loads
 * the app data. login starts Youku auto-login, whose callback leads through a login task and the
 * float handler. pay, exit and logout forward to the Youku platform with callbacks that report
 * back through the stored callback. Each entry point overwrites the shared activity field, so
 * callbacks use whichever activity was passed last.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Handler;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.act.YKCallBackWithContext;
import com.youku.gamesdk.act.YKInit;
import com.youku.gamesdk.act.YKPlatform;
import com.youku.gamesdk.data.YKPayBean;

public class YoukuSdk implements ChannelSdk {
    Activity activity;
    /**
     * The Handler is created when the adapter is constructed, so it binds to that thread's looper;
     * the adapter must therefore be constructed on a thread that has one, such as the main thread.
     */
    Handler floatHandler = new YoukuFloatHandler(this);
    CommonSdkCallBack callBack;
    YKCallBack loginCallback = new YoukuLoginCallback(this);
    YKCallBackWithContext floatCallback = new YoukuLogoutCallback(this);
    /**
     * Filled by init. The login task reads index 1 as the app key, so init must finish before
     * login and must supply at least two entries.
     */
    String[] appInfo;
    YKCallBack exitCallback = new YoukuExitCallback(this);
    static long lastLoginTime = 0;

    @Override
    public String getChargeOrder(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
        this.activity = activity;

        // Reads the Youku data again instead of using appInfo. Entry 0 is joined to the order id
        // to form the extension value; for example, data "A" and order "9" give "A||9".
        String[] youKuData = PhoneInfoUtil.getYouKuData(this.activity);

        DebugLog.logDebug("pay params：金额=" + commonSdkChargeInfo.getAmount() + "orderid="
                + commonSdkChargeInfo.getOrderId() + "ext="
                + youKuData[0] + "||" + commonSdkChargeInfo.getOrderId());

        YKPayBean payBean = new YKPayBean();
        // Amount, product id and product name become strings by concatenation with an empty
        // string, so a null product name is sent as the text "null".
        payBean.setAmount(commonSdkChargeInfo.getAmount() + "");
        payBean.setAppOrderId(commonSdkChargeInfo.getOrderId());

        payBean.setNotifyUri("http://notify.example/yk_notify.php");
        payBean.setProductId(commonSdkChargeInfo.getProductId() + "");
        payBean.setProductName(commonSdkChargeInfo.getProductName() + "");
        payBean.setAppExt1(youKuData[0] + "||" + commonSdkChargeInfo.getOrderId());

        YKPlatform.doPay(activity, payBean, new YoukuPayCallback(this));

    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData info) {
        // Each report runs on a new thread, so this call returns without waiting for the report.
        new Thread(new LoginReportTask(this,info,activity)).start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
        appInfo = PhoneInfoUtil.getYouKuData(this.activity);
        if (info == null) {
            callback.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }
        if (appInfo == null || appInfo.length == 0) {
            callback.initOnFinish("初始化失败,参数为空", -1);
            return;
        }
        YKInit ykInit = new YKInit(this.activity);
        ykInit.init(new YoukuInitCallback(this,callback));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        // Records the start time in a static field shared by all instances, and resets isFirst to
        // true for each login attempt.
        lastLoginTime = System.currentTimeMillis();

        YKPlatform.autoLogin(loginCallback,activity);
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean isShow) {
        this.activity = activity;
    }

    @Override
    public void setDebugMode(boolean logEnable) {
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        YKPlatform.quit(activity,exitCallback);
        return true;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // Switching is a Youku logout followed by the same path as login, so the new account's
        // result arrives through the login callback.
        YKPlatform.logout(this.activity);
        login(activity, info);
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
       this.activity  = activity;
    }

    @Override
    public boolean logout(Activity activity) {
       this.activity  = activity;
        YKPlatform.logout(this.activity);
        return true;
    }
}
