/*
 * Adapts the game's ChannelSdk and SdkExtension calls to the SdkManager singleton. The static
 * onApplicationCreate and attachBaseContext hooks forward Application events, and init builds the
 * SDK settings from PhoneInfoUtil values. Login, pay, exit, init and role reports each hand the
 * SDK a callback object holding this adapter. Those callbacks and LoginHandler reach the game
 * callback stored by init, the handler, and the static activity, userId and loginTime through this
 * adapter. Activity lifecycle events other than onStart are forwarded to the SDK as they arrive.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.MD5Util;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.cd.ll.game.sdk.SDKCallbackListenerNullException;
import com.liulian.game.sdk.LiulianSdkSetting;
import com.liulian.game.sdk.SdkManager;
import com.liulian.game.sdk.data.bean.GameRoleInfo;

public class LiulianCommonSdk implements SdkExtension, ChannelSdk {
    private final String sdkTag = "ll";
    boolean isDebug;
    private String appId;
    private String appKey;
    private String privateKey;
    /**
     * Static and shared with LoginHandler; most entry points reassign it, so it holds the latest
     * Activity passed in.
     */
    static Activity activity;
    /**
     * Written by LoginHandler from the backend login once the SDK login has finished.
     */
    static String userId;
    CommonSdkCallBack callBack;
    /**
     * Handler's no-arg constructor binds it to the looper of the thread that constructs this
     * adapter, so login messages are handled on that thread.
     */
    Handler handler = new LoginHandler(this);

    /**
     * Milliseconds at the last login() call, read through getStartTime.
     */
    static long loginTime = 0;

    public LiulianCommonSdk() {
    }

    CommonSdkCallBack getCallBack() {
        return callBack;
    }

    static Activity getActivity() {
        return activity;
    }

    Handler getHandler() {
        return handler;
    }

    static long getStartTime() {
        return loginTime;
    }

    public static void onApplicationCreate(Application application) {
        // Forwards Application creation to the SDK with an empty argument array.
        SdkManager.defaultSDK().applicationOnCreate(application, new Object[0]);
        DebugLog.logDebug("initGamesApi");
    }

    public static void attachBaseContext(Application application, Context base) {
        SdkManager.defaultSDK().applicationAttachBaseContext(application, base);
        DebugLog.logDebug("applicationAttachBaseContext");
    }


    /**
     * Copies the game's role fields into the SDK's GameRoleInfo and reports them with an
     * EmptyCallback.
     */
    void reportGameRole2(Activity context, CommonSdkExtendData gameRoleInfo) {
        try {
            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerId(gameRoleInfo.getServceId());
            roleInfo.setServerName(gameRoleInfo.getServceName());
            roleInfo.setRoleId(gameRoleInfo.getRoleId());
            roleInfo.setRoleName(gameRoleInfo.getRoleName());
            roleInfo.setRoleLevel(gameRoleInfo.getRoleLevel());
            // A null or non-numeric creation time throws NumberFormatException, which the catch
            // below does not cover, so it propagates to the caller.
            long roleCTime = Long.parseLong(gameRoleInfo.getRoleCTime());
            roleInfo.setRoleCTime(roleCTime);
            SdkManager.defaultSDK().reportGameRole(context, roleInfo, new EmptyCallback(this));
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean exit(Activity preActivity) {
        // Returns true at once; the outcome of the exit flow is delivered to ExitViewCallback.
        SdkManager.defaultSDK().exitGame(preActivity, new ExitViewCallback(this));
        return true;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo appInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;

        try {
            LiulianSdkSetting setting = new LiulianSdkSetting();
            this.appId = PhoneInfoUtil.getAppIdSting(activity);
            this.appKey = PhoneInfoUtil.getAppkey(activity);
            this.privateKey = PhoneInfoUtil.getGamePrivateKey(activity);
            // The key handed to the SDK is the MD5 of appKey, "#", and the game private key:
            // appKey k and key p give md5 of "k#p", which replaces the raw key read just above.
            this.privateKey = MD5Util.md5(this.appKey + "#" + this.privateKey);
            DebugLog.logDebug("appId = " + this.appId);
            DebugLog.logDebug("appKey = " + this.appKey);
            setting.setAppid(this.appId);
            setting.setAppkey(this.appKey);
            setting.setPrivateKey(this.privateKey);
            this.isDebug = PhoneInfoUtil.isLiuLianDebug(activity);
            DebugLog.logDebug("isDebug = " + this.isDebug);
            setting.setDEBUG(this.isDebug);
            // Landscape maps to orientation 0 and portrait to 1.
            if (appInfo.isLandScape()) {
                setting.setOrientation(0);
            } else {
                setting.setOrientation(1);
            }

            SdkManager.defaultSDK().initSDK(activity, setting, new InitCallback3(this));
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void setDebugMode(boolean isLandscape) {
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Records the start time before the SDK login, so getStartTime reflects the latest
        // attempt.
        loginTime = System.currentTimeMillis();
        Log.i("commonsdk", "login()");

        try {
            // LoginCallback4 gets this adapter, which exposes the handler, callback and static
            // activity through package-level getters.
            SdkManager.defaultSDK().login(activity, new LoginCallback4(this));
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Switching simply performs a fresh login with no SDK logout first, which also resets
        // loginTime.
        this.login(activity, loginInfo);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        String productName = chargeInfo.getProductName();
        String serverId = chargeInfo.getServerId();
        String roleId = chargeInfo.getRoleId();
        String roleName = chargeInfo.getRoleName();
        String callBackInfo = chargeInfo.getCallBackInfo();

        try {
            // The amount is divided by 100.0F, giving a float: 600 becomes 6.0.
            SdkManager.defaultSDK().pay(
                    activity,
                    chargeInfo.getAmount() / 100.0F,
                    productName,
                    serverId,
                    roleId,
                    roleName,
                    callBackInfo,
                    new SdkStatusCallback(this));
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        DebugLog.logDebug("liulian.onActivityResult");
        SdkManager.defaultSDK().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent newIntent) {
        DebugLog.logDebug("liulian.onNewIntent");
        SdkManager.defaultSDK().onNewIntent(activity, newIntent);
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean isStopLocationService) {
        this.activity = activity;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData gameRoleInfo) {
        CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
        // Role data is sent only once the backend login has set a user id; otherwise the call is
        // silently dropped. The SessionStartTask runs on a new thread.
        if (!TextUtils.isEmpty(info.userId)) {
            (new Thread(new SessionStartTask(this, activity, gameRoleInfo))).start();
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
        SdkManager.defaultSDK().onDestroy(activity);
        DebugLog.logDebug("liulian.onDestroy");
    }

    @Override
    public boolean logout(Activity activity) {
        // Returns false without contacting the SDK.
        this.activity = activity;
        return false;
    }

    /**
     * Not forwarded to the SDK, unlike the other lifecycle hooks.
     */
    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
        DebugLog.logDebug("liulian.onRestart");
        SdkManager.defaultSDK().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        DebugLog.logDebug("liulian.onResume");
        SdkManager.defaultSDK().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        DebugLog.logDebug("liulian.onPause");
        SdkManager.defaultSDK().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        DebugLog.logDebug("liulian.onStop");
        SdkManager.defaultSDK().onStop(activity);
    }
}
