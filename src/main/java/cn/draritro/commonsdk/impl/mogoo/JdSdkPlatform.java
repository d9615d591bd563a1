/*
 * Implements the ChannelSdk contract for the jdkj channel by delegating to ASGameSDK. init reads
 * the cp id, app id and app key through PhoneInfoUtil and starts game loading. login passes those
 * three values to ASGameSDK, and LoginResultCallback then stores the static player id and the
 * session token that pay and submitExtendData need. Results come back through listener classes
 * that call the CommonSdkCallBack saved in init, so init must run before the other calls.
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
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.asyx.jdsdk.ASGameSDK;

public class JdSdkPlatform implements ChannelSdk {
    private final String channelName = "jdkj";
    /**
     * Static, so it is shared by every instance. LoginResultCallback sets it on a successful
     * login, and it stays null until then.
     */
    static String playerId;
    CommonSdkCallBack callBack;
    private String appKey;
    String cpId;
    String appId;
    Activity activity;
    String sessionToken = null;
    static long startTime = 0;

    @Override
    public String getChargeOrder(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // Without a logged-in player the payment is dropped and no charge result reaches the game.
        if (playerId == null || playerId.equals("")) {
            return;
        }
        // The amount is divided by 100 before it is sent, so 600 becomes "6". The app name is
        // taken from the calling activity.
        ASGameSDK.pay(this.cpId, this.appId, this.appKey, playerId, this.sessionToken, new StringBuilder(String.valueOf(chargeInfo.getAmount() / 100)).append("").toString(), chargeInfo.getProductName(), PhoneInfoUtil.getAppName(activity), chargeInfo.getCallBackInfo(), chargeInfo.getServerName(), chargeInfo.getCallBackInfo(), this.activity, new PayResultCallback2(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
        if (!TextUtils.isEmpty(playerId)) {
            // The report runs on a new thread so the caller is not blocked. Before login it is
            // skipped without any notice.
            new Thread(new ExtendDataReportTask22(this, extendData)).start();
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        this.cpId = PhoneInfoUtil.getCPIDByString(this.activity);
        this.appId = PhoneInfoUtil.getAppIdSting(this.activity);
        this.appKey = PhoneInfoUtil.getAppkey(this.activity);
        // Success is reported later by LoadingCallback. The check below only reports failure, with
        // code -1, when any parameter came back empty.
        ASGameSDK.loadGame(this.activity, new LoadingCallback(this));
        if (TextUtils.isEmpty(this.cpId) || TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.appKey)) {
            this.callBack.initOnFinish("初始化失败,获取参数失败", -1);
        }
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean focus) {
        this.activity = activity;
    }

    @Override
    public void setDebugMode(boolean focus) {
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
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        startTime = System.currentTimeMillis();
        ASGameSDK.login(this.cpId, this.appId, this.appKey, this.activity, new LoginResultCallback(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Switching simply starts a new login, which replaces playerId and sessionToken if it
        // succeeds.
        login(this.activity, loginInfo);
    }

    @Override
    public boolean exit(Activity activity) {
        // Returns true at once, and the actual outcome arrives later through ExitGameCallback.
        ASGameSDK.exitGame(activity, new ExitGameCallback(this));
        return true;
    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }
}
