/*
 * Adapts the _65PayManager channel SDK to the ChannelSdk interface. init must run first: it stores
 * the common callback in a static field that the login and account-switch wrappers read directly,
 * then starts the SDK with those wrappers. Most entry points refresh the stored activity, so later
 * callbacks and notifyResult use the latest one. Login, payment, destroy and float-button hiding
 * are delegated to the SDK, while logout, user center and exit views report false.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.android.fanyue.sdk.apiinterface.ChangeUserCallBack;
import com.android.fanyue.sdk.apiinterface.LoginCallBack;
import com.android.fanyue.sdk.manage._65PayManager;

public class Sdk65Adapter implements ChannelSdk {

    /**
     * Static so the wrappers can reach it without the adapter; each init call replaces it for all
     * instances.
     */
    static CommonSdkCallBack callBack;
    static long loginTime = 0;
    private String[] jodoData;
    /**
     * Filled by LoginCallbackWrapper on a successful login; null until then.
     */
    String uid = null;
    Activity activity;
    LoginCallBack loginCallBack = new LoginCallbackWrapper(this);
    ChangeUserCallBack changeUserCallBack = new ChangeUserCallbackWrapper(this);

    @Override
    public void init(final Activity act, CommonSdkInitInfo info, CommonSdkCallBack callBack2) {
        this.activity = act;
        callBack = callBack2;
        // Read before the null checks, so a missing info still triggers this lookup; a null or
        // empty array fails initialization with code -1.
        jodoData = PhoneInfoUtil.getJODOData(activity);

        if (null == info) {
            callBack2.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }
        if (null == jodoData || jodoData.length <= 0) {
            callBack2.initOnFinish("初始化失败,参数为空", -1);
            return;
        }
        // 横屏传2，竖屏传1
        int orientation = info.isLandScape() ? 2 : 1;

        // The init wrapper gets callBack2 directly, while the account-switch wrapper uses the
        // static callBack set above.
        _65PayManager.getInstance().init(activity, "", orientation, new InitCallbackWrapper(this, callBack2), changeUserCallBack);
    }

    @Override
    public void login(Activity act, CommonSdkLoginInfo info) {
        this.activity = act;
        PhoneInfoUtil.isFirst = true;
        // Timestamp of the most recent login or account switch, since switchAccount routes through
        // here.
        loginTime = System.currentTimeMillis();
        _65PayManager.getInstance().loginDialog(activity, loginCallBack);
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean showFloatButton) {
        this.activity = activity;
    }

    @Override
    public void setDebugMode(boolean logEnabled) {

    }

    @Override
    public boolean hasExitView(Activity act) {
        this.activity = act;
        return false;
    }

    @Override
    public void switchAccount(Activity act, CommonSdkLoginInfo info) {
        this.activity = act;
        login(activity, info);
    }

    @Override
    public boolean logout(Activity act) {
        this.activity = act;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity act) {
        this.activity = act;
        return false;
    }

    @Override
    public void onDestroy(Activity act) {
        this.activity = act;
        _65PayManager.getInstance().clearSDKData();
    }

    @Override
    public boolean exit(Activity act) {
        this.activity = act;
        _65PayManager.getInstance().hideFloatButton();
        return false;
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo info, Activity act) {
        return null;
    }

    @Override
    public void pay(Activity act, CommonSdkChargeInfo info) {
        this.activity = act;
        DebugLog.logDebug("callbackinof=" + info.getCallBackInfo());
        String extraDescription = "";
        // The amount is divided by 100 and multiplied by the rate before the string concatenation,
        // so the numeric result leads the title; an amount of 600 and a rate of 10 give 60
        // followed by the product name.
        String title = info.getAmount() / 100 * info.getRate() + extraDescription + info.getProductName();
        _65PayManager.getInstance().gamePayMoney(activity, info.getAmount() / 100 + "", info.getServerId() + "", title,
                info.getCallBackInfo());

    }

    @Override
    public void submitExtendData(Activity act, CommonSdkExtendData extendData) {
        new Thread(new ServerInfoTask(this, extendData, act)).start();
    }

    /**
     * Shared exit for login outcomes from LoginCallbackWrapper: -1 for failure and 2 for the back
     * key.
     */
    void notifyResult(int code) {
        LoginManager.notifyLoginResult(activity, callBack, code);
    }

    /**
     * 检查更新，结果通过 handler 发出
     */
    public static void checkUpdate(Context mActivity, boolean isForce, Handler handler) {
        _65PayManager.getInstance().requestUpdateMsg(mActivity, isForce, new UpdateCallbackHandler(handler));
    }
}
