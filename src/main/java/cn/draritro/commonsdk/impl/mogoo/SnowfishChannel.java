/*
 * Connects the common game SDK interfaces to the SFOnlineHelper channel library. init starts the
 * library, registers this object as its login listener, stores the shared SdkHelper and reports
 * success. login opens the library's login, whose onLoginSuccess callback records the user,
 * enables the session, stores session JSON in CommonBackLoginInfo and passes on to LoginManager.
 * pay and submitExtendData only act after that login has run. init must be called before login,
 * since handleUser reports failure while sessionManager is still null.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.SdkHelper;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SnowfishChannel implements SdkExtension, ChannelSdk,
        SFOnlineLoginListener {
    /**
     * Most entry points overwrite this with their Activity, so the login callbacks and listeners
     * use the most recent one.
     */
    Activity activity;
    CommonSdkCallBack callback;
    /**
     * These static fields are shared by every instance; init assigns sessionManager and handleUser
     * assigns channelUserId.
     */
    static SdkHelper sessionManager = null;
    static String channelUserId = null;
    static long loginTime = 0;
    private String userName;

    /**
     * Gives other classes in the package the time set by the latest call to login; it stays 0
     * until login runs.
     */
    static long getStartTime() {
        return loginTime;
    }

    static String getChannelUserId() {
        return channelUserId;
    }

    /**
     * Static accessor that takes an instance, so package classes holding a SnowfishChannel can
     * read its current Activity.
     */
    static Activity getActivity(SnowfishChannel channel) {
        return channel.activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo,
            Activity activity) {
        // The order request gets null as its first argument; the reply is read as JSON with
        // optional state, order_id and msg keys.
        String jsonString = ExtendDataReporter.getInstance(activity).requestOrder(
                null, chargeInfo);

        try {
            if (!TextUtils.isEmpty(jsonString)) {
                JSONObject jsonObj = new JSONObject(jsonString);

                if (jsonObj.has("state")) {
                    chargeInfo.setState(jsonObj
                            .getBoolean("state"));
                }

                if (jsonObj.has("order_id")) {
                    String orderId = jsonObj.getString("order_id");
                    // Curly braces are stripped from the order id, so "{A1}" becomes "A1".
                    orderId = orderId.replace("{", "");
                    orderId = orderId.replace("}", "");
                    chargeInfo.setOrderId(orderId);
                }

                if (jsonObj.has("msg")) {
                    String msg = jsonObj.getString("msg");
                    chargeInfo.setMsg(msg);
                }
            }
        } catch (JSONException e) {
            // A parse failure keeps any fields already set from keys read before the bad one.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode,
            Intent data) {
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void pay(Activity act, CommonSdkChargeInfo chargeInfo) {
        activity = act;
        SdkHelper helper = SdkHelper.getInstance();
        // handleUser sets this flag to true; onLogout and switchAccount set it to false.
        if (!helper.isEnabled()) {
            DebugLog.logDebug("用户未登陆");
            return;
        }

        int amount = chargeInfo.getAmount();
        // An amount of 0 or less goes to chargeViaSdk and a positive amount such as 600 goes to
        // payViaSdk.
        if (amount <= 0) {
            chargeViaSdk(act, chargeInfo);
            return;
        }

        this.payViaSdk(act, chargeInfo);
    }

    /**
     * SDK计费
     * 
     * @param activity
     * @param info
     */
    private void payViaSdk(Activity activity, CommonSdkChargeInfo info) {
        // Passes the amount, the product name, a count of 1, the callback info and a notify URL,
        // with a listener bound to this channel.
        SFOnlineHelper.pay(activity, info.getAmount(), info.getProductName(), 1,
                info.getCallBackInfo(),
                "http://notify.example/pay_notify.php", new PayOrderListener(this, activity));
    }

    /**
     * SDK充值
     * 
     * @param activity
     * @param info
     */
    private void chargeViaSdk(Activity activity, CommonSdkChargeInfo info) {
        // charge takes the product name before the amount, the reverse of pay.
        SFOnlineHelper.charge(activity, info.getProductName(), info.getAmount(), 1,
                info.getCallBackInfo(),
                "http://notify.example/pay_notify.php", new ChargeOrderListener(this, activity));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Role data is reported only after a login has set channelUserId, and it is sent on a new
        // thread instead of the caller's.
        if (TextUtils.isEmpty(channelUserId)) {
            return;
        }

        new Thread(new RoleDataReporter(this,activity,extendData)).start();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(Activity act, CommonSdkInitInfo initInfo,
            CommonSdkCallBack commonSdkCallBack) {
        activity = act;
        callback = commonSdkCallBack;

        // The library gets onCreate before the login listener is registered.
        SFOnlineHelper.onCreate(act);
        SFOnlineHelper.setLoginListener(act, this);
        // If this is not assigned here, handleUser reports login failure.
        sessionManager = SdkHelper.getInstance();
        // Success code 0 is reported right after setup, without waiting for any library callback.
        callback.initOnFinish("初始化成功", 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void login(Activity act, CommonSdkLoginInfo loginInfo) {
        activity = act;
        loginTime = System.currentTimeMillis();
        SFOnlineHelper.login(act, "Login");
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {

    }

    /**
     * 第三方登录回调
     * 
     * @param user
     */
    public void handleUser(SFOnlineUser user) {
        if (sessionManager == null) {
            DebugLog.logDebug("Error, helper为null");
            LoginManager.notifyLoginResult(activity, callback, -1);
        } else {
            // The stored id has its braces removed, but the uin field below URL-encodes the
            // unstripped id.
            SnowfishChannel.channelUserId = user.getChannelUserId().replace(
                    "{", "").replace("}", "");
            this.userName = user.getUserName();
            // This opens pay and is cleared again by onLogout and switchAccount.
            sessionManager.setEnabled(true);

            JSONObject json = new JSONObject();
            try {
                json.put("sdk", user.getChannelId()); // 渠道ID
                json.put("app", user.getProductCode()); // 游戏码
                json.put("uin", URLEncoder.encode(user.getChannelUserId())); // UIN
                json.put("sess", URLEncoder.encode(user.getToken())); // token
                json.put("channel","linyouyj");// 渠道
                json.put("game_id", PhoneInfoUtil.getGameId(activity));// game_id
                CommonBackLoginInfo.getInstance().setSessionData(json);
                CommonBackLoginInfo.getInstance().hasCheck = true;
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            // Uses the brace-stripped id together with the fixed channel code "linyouyj" that also
            // goes into the session JSON.
            LoginManager.loginWithAccountAndGame(activity, channelUserId,
                    userName, "linyouyj", callback);
        }
    }
    @Override
    public void setDebugMode(boolean isDebug) {
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean exit(Activity act) {
        activity = act;
        // ExitListenerStub receives the library's exit result.
        SFOnlineHelper.exit(act, new ExitListenerStub(this));
        return false;
    }

    @Override
    public void switchAccount(Activity act, CommonSdkLoginInfo loginInfo) {
        activity = act;
        // The old user and enabled flag are cleared before a fresh login, so pay is refused until
        // the new login succeeds.
        if (sessionManager != null) {
            sessionManager.setUser(null);
            sessionManager.setEnabled(false);
        }

        this.login(act, loginInfo);
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }

    @Override
    public boolean hasExitView(Activity activity) {
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        SFOnlineHelper.onDestroy(activity);
    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {
        SFOnlineHelper.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        SFOnlineHelper.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        SFOnlineHelper.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        SFOnlineHelper.onStop(activity);
    }

    /**
     * Called by the library when login fails; it reports result -1 through LoginManager with the
     * stored callback.
     */
    public void onLoginFailed(String msg, Object obj) {
        DebugLog.logDebug("demo onLoginFailed:" + msg + ", " + obj);
        LoginManager.notifyLoginResult(activity, callback, -1);
    }

    /**
     * The user is stored in the helper before handleUser enables the session and builds the login
     * data.
     */
    public void onLoginSuccess(SFOnlineUser user, Object o) {
        if (sessionManager != null) {
            sessionManager.setUser(user);
        }
        this.handleUser(user);
        DebugLog.logDebug(" onLoginSuccess");
    }

    /**
     * Clears the stored user and the enabled flag so later pay calls stop early; channelUserId
     * keeps its value.
     */
    public void onLogout(Object obj) {
        DebugLog.logDebug(" onLogout:" + obj);
        if (sessionManager != null) {
            sessionManager.setUser(null);
            sessionManager.setEnabled(false);
        }
    }
}
