/*
 * Adapts the platform SDK to the ChannelSdk interface. init stores the game callback and passes
 * the app id to the platform, and login and switchAccount start platform flows. Their listeners
 * call back into handleLoginResult, which stores the uid and name and logs in through
 * LoginManager. pay hands role, server and callback info to the platform, and PpsPaymentListener
 * reports the outcome. Listeners read the callback and activity stored by earlier calls, so init
 * must run first.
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

import com.pps.sdk.platform.PPSPlatform;
import com.pps.sdk.services.PPSUser;

public class PpsSdkImpl implements ChannelSdk {
    private final String channelName = "pps";
    private Activity activity;
    private String appId;
    /**
     * Set when login or switchAccount starts. This class never reads it.
     */
    static long loginTime = 0;
    private String userName;
    /**
     * Static, so it is shared by every instance. handleLoginResult sets it, and submitExtendData
     * checks it.
     */
    static String uid;
    /**
     * Package-private so the listeners can report through it.
     */
    CommonSdkCallBack callback;

    @Override
    public String getChargeOrder(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        // Returns no order; this channel builds nothing before pay.
        return null;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        DebugLog.logDebug("roleid = "+chargeInfo.getRoleId());
        DebugLog.logDebug("servierid = "+chargeInfo.getServerId());
        DebugLog.logDebug("callback = "+chargeInfo.getCallBackInfo());
        // Role id, server id and callback info are passed in that order. The outcome arrives later
        // through PpsPaymentListener.
        PPSPlatform.getInstance().ppsPayment(activity,
                chargeInfo.getRoleId(),
                chargeInfo.getServerId(),
                chargeInfo.getCallBackInfo(),
                new PpsPaymentListener(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        // Reports only after a successful login has set uid, and runs the report task on its own
        // thread so the caller is not held up.
        if (!TextUtils.isEmpty(uid)) {
            new Thread(new PpsLoginReportTask(this, activity, commonSdkExtendData)).start();
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo sdkInitInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        // Appending "" turns whatever getAppId returns into a String.
        appId = PhoneInfoUtil.getAppId(activity) + "";
        if (appId != null && !appId.equals("")) {
            callback.initOnFinish("初始化成功", 0);
        }
        else {
            //do initOnFail when appid is empty
            callback.initOnFinish("初始化失败,获取参数失败", -1);
        }
        // The platform is initialised after the callback hears the outcome, on both branches.
        PPSPlatform.initPPSPlatform(this.activity, appId);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        // Sets the shared isFirst flag again before each login.
        PhoneInfoUtil.isFirst = true;
        DebugLog.logDebug("登陆开始--");
        // handleLoginResult receives the result through PpsLoginListener.
        PPSPlatform.getInstance().ppsLogin(this.activity, new PpsLoginListener(this));
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean b) {
    }

    @Override
    public void setDebugMode(boolean b) {
        if (b) {
            DebugLog.enabled = true;
        }
        else {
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
        // Uses PpsAccountListener rather than PpsLoginListener, so logout events from the switch
        // are also seen.
        PPSPlatform.getInstance().ppsChangeAccount(this.activity, new PpsAccountListener(this));
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        // Returns false without calling the platform.
        this.activity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public boolean hasExitView(Activity activity) {
        return false;
    }

    /**
     * Code 1 stores uid and name, starts the slide bar on the last stored activity and logs in as
     * channel "pps". Code 0 reports -1. Any other code gets no callback at all.
     */
    void handleLoginResult(int i, PPSUser pPSUser) {
        if (i == 1) {
            System.out.println("用户登入成功");
            System.out.println("uid => " + pPSUser.uid);
            System.out.println("timestamp => " + pPSUser.timestamp);
            System.out.println("sign => " + pPSUser.sign);
            uid = pPSUser.uid;
            userName = pPSUser.name;
            PPSPlatform.getInstance().initSlideBar(activity);
            LoginManager.loginWithAccountAndGame(activity, uid, userName, "pps", callback);
        }
        if (i == 0) {
            System.out.println("用户登入失败");
            notifyLoginFailed();
        }
    }

    /**
     * Reports login failure as -1, using the stored activity and callback.
     */
    void notifyLoginFailed(){
        LoginManager.notifyLoginResult(activity, callback, -1);
    }
}
