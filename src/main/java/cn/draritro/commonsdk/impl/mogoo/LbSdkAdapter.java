/*
 * Adapts the LB SDK to the common ChannelSdk and SdkExtension interfaces. init starts the SDK and
 * registers an LbListener, whose callbacks later read this object's activity, callBack, channel
 * and username fields. Most entry points store the passed Activity before calling the SDK, so the
 * listener uses the latest one. Login, pay, logout and exit only start SDK actions, and their
 * results come back through the listener. The static uid, set by the listener after a successful
 * login, gates extend-data submission and is copied into each user-data report.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.UserExtraData;
import com.lb.sdk.plugin.LBData;
import com.lb.sdk.plugin.LBPay;
import com.lb.sdk.plugin.LBUser;
import com.lb.sdk.plugin.LBVersion;

public class LbSdkAdapter implements SdkExtension, ChannelSdk {
    CommonSdkCallBack callBack;
    Activity activity;
    /**
     * Sent as the channel in the listener's session JSON and in its LoginManager login call.
     */
    String channel = "lb";
    String username;
    /**
     * Static, so it is shared by all instances; it stays null until LbListener handles a
     * successful login.
     */
    static String uid;
    /**
     * Set to the current time in milliseconds each time login starts.
     */
    static long loginStartTime = 0;

    /**
     * Static helpers let the host forward events and query exit support without holding an adapter
     * instance.
     */
    public static void forwardConfigurationChanged(Configuration newConfig) {
        LBSDK.getInstance().onConfigurationChanged(newConfig);
    }

    public static boolean isExitSupported() {
        return LBUser.getInstance().isSupport("exit");
    }

    /**
     * Builds one UserExtraData from the extend data and submits it; dataType is passed through
     * unchanged from the two report methods below.
     */
    static void reportUserData(int dataType, CommonSdkExtendData info) {
        UserExtraData data = new UserExtraData();

        int money = 0;
        // A value that does not parse as an int, such as "12a", "1.5" or null, is reported as
        // money 0 and does not stop the report.
        try {
            money = Integer.parseInt(info.getUserMoney());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        data.setDataType(dataType);
        data.setRoleID(info.getRoleId());
        data.setRoleName(info.getRoleName());
        data.setRoleLevel(info.getRoleLevel());
        data.setServerID(info.getServceId());
        data.setServerName(info.getServceName());
        data.setMoneyNum(money);
        // Unlike submitExtendData, nothing here checks uid, so a report made before login carries
        // a null uid.
        data.setUid(uid);
        data.setAttach("none");
        LBData.getInstance().submitUserData(data);
    }

    public static void reportEnterGame(Activity activity, CommonSdkExtendData info) {
        reportUserData(4, info);
    }

    public static void reportLevelUp(Activity activity, CommonSdkExtendData info) {
        reportUserData(5, info);
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // The SDK is initialised and given onCreate before the listener is registered. Success is
        // reported at once, without waiting for any SDK result.
        LBSDK.getInstance().init(activity);
        LBSDK.getInstance().onCreate();
        LBSDK.getInstance().setSDKListener(new LbListener(this));
        LBVersion.getInstance().checkVersion();
        this.callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void pay(final Activity activity, final CommonSdkChargeInfo info) {
        this.activity = activity;
        String productDesc = info.getProductName();
        // A non-null description, even an empty one, replaces the product name as the description.
        if (info.getDes() != null) {
            productDesc = info.getDes();
        }

        PayParams params = new PayParams();
        params.setRoleId(info.getRoleId());
        params.setRoleName(info.getRoleName());
        params.setRoleLevel(info.getRoleLevel());
        params.setServerId(info.getServerId());
        params.setServerName(info.getServerName());
        params.setProductId(info.getProductId());
        params.setProductName(info.getProductName());
        params.setProductDesc(productDesc);
        int amount = info.getAmount();
        // Integer division drops the remainder: an amount of 1999 becomes "19", and 50 becomes
        // "0".
        params.setPrice(String.valueOf(amount / 100));
        // Joins the LB game id and the order id with "||", for example "g1||o42".
        String attach = PhoneInfoUtil.getLBGameId(this.activity) + "||" + info.getOrderId();
        params.setAttach(attach);
        LBPay.getInstance().pay(params);
    }

    @Override
    public void login(final Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        loginStartTime = System.currentTimeMillis();
        // PhoneInfoUtil.isFirst is set to true at the start of each login, including logins
        // started through switchAccount.
        PhoneInfoUtil.isFirst = true;
        DebugLog.logDebug("登陆开始--");
        LBUser.getInstance().login();
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        // Re-running login means a switched account is reported through onLoginResult, just like a
        // first login.
        this.login(activity, commonSdkLoginInfo);
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        // Returns true at once; the listener's onLogout later reports ReloginOnFinish.
        LBUser.getInstance().logout();
        return true;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        // When the SDK does not support exit, false is returned and no SDK call is made, so onExit
        // is not triggered by this call.
        if (LBUser.getInstance().isSupport("exit")) {
            LBUser.getInstance().exit();
            return true;
        } else {
            return false;
        }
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
        this.activity = activity;
        LBSDK.getInstance().onDestroy();
    }

    @Override
    public void onStart(Activity activity) {
        LBSDK.getInstance().onStart();
    }

    @Override
    public void onRestart(Activity activity) {
        LBSDK.getInstance().onRestart();
    }

    @Override
    public void onResume(Activity activity) {
        LBSDK.getInstance().onResume();
    }

    @Override
    public void onPause(Activity activity) {
        LBSDK.getInstance().onPause();
    }

    @Override
    public void onStop(Activity activity) {
        LBSDK.getInstance().onStop();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        LBSDK.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        LBSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        // Returns null; this adapter produces no charge order of its own.
        return null;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        // Extend data is sent only after a successful login has set uid, and it runs on a new
        // thread so the caller does not wait for it.
        if (!TextUtils.isEmpty(uid)) {
            new Thread(new LbExtendDataTask(this, activity, commonSdkExtendData)).start();
        }

    }

    @Override
    public void setDebugMode(boolean isDebug) {
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {
        this.activity = activity;
    }
}
