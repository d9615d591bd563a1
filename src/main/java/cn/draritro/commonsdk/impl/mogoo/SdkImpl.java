/*
 * Adapts the Unipay account platform and the dcLoader pay Utils to the common ChannelSdk
 * interface. The expected order is initSdk from the Application, then init with an activity and
 * callback, then login or switchAccount. Platform results arrive on small handler objects, which
 * write back into shared package-private state here (callBack and userInfo) and call
 * submitLoginSession or notifyLoginFailure. Many entry points also store the latest activity,
 * which later callbacks use to look up the app id, key and game id.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.unicom.dcLoader.Utils;
import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;
import com.unipay.account.UserInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkImpl implements ChannelSdk {

    /**
     * Epoch milliseconds of the latest login or switchAccount call, shared by all instances
     * because it is static.
     */
    static long lastLoginTime = 0;

    /**
     * Game callback stored by init; it stays null until init runs, and the handlers read it
     * directly.
     */
    CommonSdkCallBack callBack;

    private Activity activity;

    private final String channelName = "unipay";

    /**
     * Registered with the platform only after a successful init result.
     */
    AccountAPI.OnAccountStatusChangedListener accountStatusListener = new AccountStatusHandler(this);

    /**
     * Current platform user, set by the login and switch handlers and cleared on a successful
     * logout; submitExtendData does nothing while it is null.
     */
    UserInfo userInfo = null;

    private AccountAPI.OnInitResultListener initListener = new InitResultHandler(this);
    private AccountAPI.OnLoginResultListener loginListener = new LoginResultHandler(this);

    /**
     * Per-process setup to call from the Application. It finds this process's name by matching its
     * pid against the running processes; if nothing matches, the name stays empty and the process
     * counts as not main. The pay Utils are initialised in every process.
     */
    public static void initSdk(Application app) {
        String currentProcessName = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                currentProcessName = processInfo.processName;
            }
        }
        boolean mainProcess = currentProcessName.equals(app.getPackageName());
        // The native library is loaded only in the main process
        if (mainProcess) {

            Log.i("xyf", "[" + "unipay" + "] Do application init");
            System.loadLibrary("megjb");
        }
        Utils.getInstances().initSDK(app, new EmptyPayResultListener());
    }


    /**
     * Needs userInfo non-null and activity set, since it reads the token, id and nickname; both
     * callers check userInfo first. The session JSON is stored and hasCheck set before
     * LoginManager performs the account and game login and reports to callBack. A failure while
     * building the JSON is ignored, and the login still proceeds.
     */
    final void submitLoginSession() {

        JSONObject objs = new JSONObject();
        try {
            objs.put("client_id", PhoneInfoUtil.getAppIdSting(activity));
            objs.put("client_secret", PhoneInfoUtil.getAppkey(activity));
            objs.put("access_token", userInfo.getAccessToken());
            objs.put("channel", channelName);
            objs.put("game_id", PhoneInfoUtil.getGameId(activity));
            CommonBackLoginInfo.getInstance().hasCheck = true;
            CommonBackLoginInfo.getInstance().setSessionData(objs);
        } catch (Exception e1) {
        }
        LoginManager.loginWithAccountAndGame(activity, userInfo.getUserId(), userInfo.getNickname(), channelName, callBack);
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {

        String orderID = null;
        try {

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("product_id", chargeInfo.getProductId());
            params.put("mac", PhoneInfoUtil.getMacAddress(activity));
            params.put("imei", PhoneInfoUtil.getImeiCode(activity));

            ExtendDataReporter cData = ExtendDataReporter.getInstance(this.activity);
            String result = cData.createOrder(params, chargeInfo);
            // An empty reply leaves chargeInfo unchanged.
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(result);
            // Code 0 sets the charge state true and any other code sets it false; with no code key
            // the state is left alone.
            if (jsonObject.has("code")) {
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    chargeInfo.setState(true);
                } else {
                    chargeInfo.setState(false);
                }
            }
            if (jsonObject.has("order_id")) {
                orderID = jsonObject.optString("order_id");
                // The id is passed to PhoneInfoUtil.autoCompletion with 24 before it is stored.
                orderID = PhoneInfoUtil.autoCompletion(orderID, 24);
                chargeInfo.setOrderId(orderID);
            }
            if (jsonObject.has("msg")) {
                String msg = jsonObject.getString("msg");
                chargeInfo.setMsg(msg);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The order id is handed back through chargeInfo only
        return null;
    }

    /**
     * Reports code -1 through LoginManager; the login handler uses it when the platform code is
     * non-zero.
     */
    void notifyLoginFailure() {
        LoginManager.notifyLoginResult(activity, callBack, -1);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {

        this.activity = activity;
        String spCode = chargeInfo.getProductId();

        DebugLog.logDebugWithTag("code=" + chargeInfo.getProductId()
                + "\norderid=" + chargeInfo.getOrderId(), "pay_log");
        Utils.getInstances().payOnlineWithWostre(activity, spCode + "", "0", chargeInfo.getOrderId(), new UnipayPayResultHandler(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Runs only for a logged-in user with a non-empty id, and the report is sent on a new
        // thread so the caller is not blocked.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            Thread thread;
            thread = new Thread(new UnipayExtendDataTask(this, activity, extendData));
            thread.start();
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {

        this.activity = activity;
        this.callBack = callBack;
        String cpid = PhoneInfoUtil.getAppIdSting(activity);
        String clientKey = PhoneInfoUtil.getAppkey(activity);
        DebugLog.logDebugWithTag("cpid==" + cpid + "\nclientKey==" + (TextUtils.isEmpty(clientKey) ? "" : "***"), "参数");
        if (TextUtils.isEmpty(cpid) || TextUtils.isEmpty(clientKey)) {
            callBack.initOnFinish("初始化失败，缺少参数===" + cpid + clientKey, -1);
            return;
        }
        try {
            UnipayAccountPlatform.init(activity, cpid, clientKey, initListener);
        } catch (AccountAPI.BusyException e) {
            return;
        }
        Utils.getInstances().initPayContext(activity, new PayResultNoop(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {

        this.activity = activity;
        lastLoginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        try {
            UnipayAccountPlatform.getInstance().login(activity, loginListener);
        } catch (AccountAPI.BusyException e) {
            Toast.makeText(activity, "当前已有账户操作，请稍后再试", 0).show();
        }
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {
        // Showing the float view also resumes the pay Utils and hiding it pauses them, which ties
        // the pay lifecycle to float view visibility.
        if (visible) {
            UnipayAccountPlatform.getInstance().showFloatView(activity);
            Utils.getInstances().onResume(activity);
        } else {
            UnipayAccountPlatform.getInstance().closeFloatView(activity);
            Utils.getInstances().onPause(activity);
        }
    }

    @Override
    public void setDebugMode(boolean enable) {
        if (enable) {
            DebugLog.enabled = true;
        } else {
            DebugLog.enabled = false;
        }
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        lastLoginTime = System.currentTimeMillis();
        UnipayAccountPlatform.getInstance().switchAccount(activity, new UnipaySwitchAccountHandler(this));
    }

    @Override
    public boolean hasExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        UnipayAccountPlatform.getInstance().enterUsercenter(activity);
        return true;
    }

    @Override
    public void onDestroy(Activity activity) {
        if (UnipayAccountPlatform.getInstance() != null)
            UnipayAccountPlatform.getInstance().exitSDK();
    }

    @Override
    public boolean logout(Activity activity) {
        UnipayAccountPlatform.getInstance().logout(activity, new LogoutResultHandler(this));
        return true;
    }
}
