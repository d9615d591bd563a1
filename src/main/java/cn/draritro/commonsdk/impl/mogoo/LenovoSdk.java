/*
 * Adapts the common channel SDK interface to LenovoGameApi. init registers the app id and reports
 * success at once, login starts auto-login through LenovoLoginCallback, exit hands quitting to
 * QuitAuthCallback, and pay builds a GamePayRequest. Most entry points store the latest activity
 * in a shared field that onLoginFailed and doPay read later. login records loginTime, which
 * LoginReporter subtracts when submitExtendData reports role data on a background thread.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lenovo.lsf.gamesdk.GamePayRequest;
import com.lenovo.lsf.gamesdk.IAuthResult;
import com.lenovo.lsf.gamesdk.LenovoGameApi;

public class LenovoSdk implements ChannelSdk {

    /**
     * Handler created once in the constructor with a back-reference to this instance.
     */
    Handler mHandler;
    Activity activity;
    CommonSdkCallBack callBack;
    public static String channelName = "lenovo";
    /**
     * Static and shared with LoginReporter; it stays zero until the first login call.
     */
    static long loginTime = 0;

    public LenovoSdk() {
        mHandler = new ExitGameHandler(this);
    }

    @Override
    public boolean hasExitView(Activity activity) {
        return false;
    }

    /**
     * Sends result -1 through LoginManager using the callback stored by init, so init must have
     * run first.
     */
    void onLoginFailed() {
        LoginManager.notifyLoginResult(activity, callBack, -1);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        doPay(activity, chargeInfo);
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void onDestroy(Activity activity) {
    }


    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
        // Each call starts a new thread, so this returns at once and the report runs off the
        // calling thread.
        Thread thread = new Thread(new LoginReporter(this,activity, commonSdkExtendData));
        thread.start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
        // Appending an empty string turns whatever getAppidLenovo returns into the String the SDK
        // takes.
        LenovoGameApi.doInit(activity, PhoneInfoUtil.getAppidLenovo(activity) + "");
        // Success is reported right away with code 0, without waiting for any result from the SDK.
        callback.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // The start point for the elapsed seconds that LoginReporter sends.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        IAuthResult listener = new LenovoLoginCallback(this, activity);
        LenovoGameApi.doAutoLogin(activity, listener);
    }

    /**
     * 乐蜘蛛没有切换账号
     */
    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
        // There is no separate account-switch flow; this reruns login, which also resets
        // loginTime.
        this.activity = activity;
        login(activity, info);
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        IAuthResult listener = new QuitAuthCallback(this);
        LenovoGameApi.doQuit(activity, listener);
        // Returns true once quitting is handed to the SDK; the outcome arrives in
        // QuitAuthCallback.
        return true;
    }

    protected void doPay(Activity context, CommonSdkChargeInfo chargeInfo) {
        // 创建支付请求单实例
        GamePayRequest request = new GamePayRequest();
        try {

            // A non-numeric product id makes Integer.valueOf throw in the log line below, before
            // doPay, so no payment starts and the catch shows the toast.
            Log.i("commonsdk", "chargeInfo.getProductId() = " + chargeInfo.getProductId());
            DebugLog.logDebug("Constants.NOTIFY_URL_LENOVO---http://notify.example/platform_api/lenovo_notify.php   PhoneInfoUtil.getAppidLenovo(context)----" + PhoneInfoUtil.getAppidLenovo(context)
                    + "--Integer.valueOf(chargeInfo.getProductId())--" + Integer.valueOf(chargeInfo.getProductId()) + "---chargeInfo.getOrderId()---" + chargeInfo.getOrderId());
            // 通知url
            request.addParam("notifyurl", "");
            // 设置APPID
            request.addParam("appid", PhoneInfoUtil.getAppidLenovo(context));
            // 商品列表id
            request.addParam("waresid", Integer.valueOf(chargeInfo.getProductId()));
            // 请求流水号
            request.addParam("exorderno", chargeInfo.getOrderId());
            request.addParam("price", chargeInfo.getAmount());
            // cp私有信息
            request.addParam("cpprivateinfo", "none");

            // Uses the activity field, which pay sets to the same activity it passes as context;
            // the payment result arrives in LenovoPayCallback.
            LenovoGameApi.doPay(activity, PhoneInfoUtil.getAppkey(activity), request, new LenovoPayCallback(this));
        } catch (Exception e) {
            // Any parameter failure posts PayParamErrorToast to the UI thread, since doPay may run
            // off it.
            context.runOnUiThread(new PayParamErrorToast(this));
            e.printStackTrace();
        }
    }
}
