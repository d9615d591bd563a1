/*
 * Connects the common ChannelSdk interface to the channel's HunanTVSDK. init stores the activity
 * and callback, reads the app id and key, and starts the shared static SDK, so it must run before
 * any other method. login hands the SDK a MangoLoginCallback holding this adapter. On success,
 * handleLoginSuccess stores the account, nickname and uuid, builds session JSON and passes it to
 * LoginManager. pay and submitExtendData then rely on that stored login state.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.hunantv.imgo.activity.sdk.HunanTVSDK;
import com.hunantv.imgo.activity.sdk.bean.PaymentInfo;
import com.hunantv.imgo.activity.sdk.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MangoSdkAdapter implements ChannelSdk {
    /**
     * Nearly every method overwrites this with the activity it receives, so handleLoginSuccess
     * works with the most recently passed activity.
     */
    Activity activity;
    CommonSdkCallBack callBack;
    private static HunanTVSDK sdk;
    /**
     * Static and shared by all instances; it stays null until a login succeeds, and it both gates
     * extend-data reports and serves as the payment user id.
     */
    static String uuid;
    private final String channel = "mango";
    private String loginAccount = "";
    private String nickname = "";
    private String appId = "";
    private String appKey = "";
    /**
     * Set to the current time in milliseconds each time login starts.
     */
    static long loginStartTime = 0L;


    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        this.appId = PhoneInfoUtil.getAppIdSting(activity);
        this.appKey = PhoneInfoUtil.getAppkey(activity);
        sdk = HunanTVSDK.getInstance();
        // Assigns the static SDK before it is used; every later sdk call depends on this step.
        sdk.init(activity, this.appId, this.appKey);
        // Reports success with code 0 as soon as sdk.init returns, without waiting for a separate
        // result.
        this.callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(final Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        loginStartTime = System.currentTimeMillis();
        // The outcome arrives through MangoLoginCallback, which is given this adapter so it can
        // reach handleLoginSuccess.
        MangoSdkAdapter.sdk.login(activity, new MangoLoginCallback(this));
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        PaymentInfo paymentInfo = new PaymentInfo();
        // The amount is sent as its String.valueOf text form, so an amount of 6 is sent as "6".
        paymentInfo.setMoney(String.valueOf(info.getAmount()));
        paymentInfo.setProductName(info.getProductName());
        paymentInfo.setProductId(info.getProductId());
        // Before a successful login, uuid is null and loginAccount and nickname are the empty
        // strings they start as.
        paymentInfo.setUserId(MangoSdkAdapter.uuid);
        paymentInfo.setAppId(this.appId);
        paymentInfo.setAppKey(this.appKey);
        paymentInfo.setExt(info.getCallBackInfo());
        paymentInfo.setZoneName(info.getServerName());
        paymentInfo.setZone_id(info.getServerId());
        // Account and nickname come from the last handleLoginSuccess call.
        paymentInfo.setLoginAccount(this.loginAccount);
        paymentInfo.setNickname(this.nickname);
        sdk.pay(activity, paymentInfo, new MangoPayCallback(this));
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        sdk.switchAccount(activity);
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        MangoSdkAdapter.sdk.logout(activity, new MangoLogoutCallback(this));
        // Returns true as soon as the request is handed to the SDK; the actual result comes back
        // through MangoLogoutCallback.
        return true;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return true;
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
        sdk.onDestory(activity);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        // Reporting happens only after a login has set uuid; each accepted call starts a new
        // thread running ExtendDataReportTimer.
        if (!TextUtils.isEmpty(MangoSdkAdapter.uuid)) {
            new Thread(new ExtendDataReportTimer(this, activity, commonSdkExtendData)).start();
        }
    }

    @Override
    public void setDebugMode(boolean isDebug) {
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {
        this.activity = activity;
        // Showing maps to the SDK's resume call and hiding maps to its pause call.
        if(visible){
            sdk.onResume(activity);
        }else{
            sdk.onPause(activity);
        }
    }

    /**
     * Stores the logged-in user's data, then builds session JSON with uuid, ticket, channel and
     * game id for CommonBackLoginInfo before handing off to LoginManager.
     */
    void handleLoginSuccess(UserInfo userInfo) {
        this.loginAccount = userInfo.getLoginaccount();
        this.nickname = userInfo.getNickname();
        MangoSdkAdapter.uuid = userInfo.getUuid();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("uuid", userInfo.getUuid());
            jsonObject.put("ticket", userInfo.getTicket());
            jsonObject.put("channel", "mango");
            String gameId = PhoneInfoUtil.getGameId(this.activity);
            jsonObject.put("game_id", gameId);
            CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
            CommonBackLoginInfo.getInstance().hasCheck = true;
            // uuid is passed for both account arguments, together with the fixed channel name and
            // the callback from init.
            LoginManager.loginWithAccountAndGame(this.activity, MangoSdkAdapter.uuid, MangoSdkAdapter.uuid, "mango", this.callBack);
        } catch (JSONException e) {
            // On a JSONException, only the stack trace is printed; LoginManager is not reached and
            // the callback is not called here.
            e.printStackTrace();
        }
    }
}
