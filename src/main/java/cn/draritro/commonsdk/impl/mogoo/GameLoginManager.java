/*
 * Adapts the common ChannelSdk interface to Game2324Manager. init checks the CP id before starting
 * the channel SDK, login and switchAccount hand the channel a result callback, and pay picks a
 * yuan or raw amount. Most entry points refresh the activity and callBack fields, which callbacks
 * read later, so init must run before anything reports through callBack. The static loginToken
 * gates submitExtendData and feeds the session data that setFlowViewVisible builds when a relogin
 * is pending.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.jiubang.game2324.Game2324Manager;

import org.json.JSONException;
import org.json.JSONObject;

public class GameLoginManager implements ChannelSdk {
    /**
     * Time of the latest login or account switch, in milliseconds since the epoch; static, so all
     * instances share it.
     */
    static long loginTime = 0;
    static String loginToken;
    Activity activity;
    CommonSdkCallBack callBack;
    private final String channel = "3g";
    /**
     * When true, the next call that shows the float bar finishes a pending account switch and
     * clears this flag, so the relogin is reported only once.
     */
    boolean reloginPending = false;
    String sessionId;

    /**
     * Reports a login result of -1 through the callback stored by init.
     */
    void notifyCancel() {
        LoginManager.notifyLoginResult(this.activity, this.callBack, -1);
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setDebugMode(boolean enableLog) {
        // Sets the global DebugLog switch, which affects logging for all code using DebugLog, not
        // just this adapter.
        if (enableLog) {
            DebugLog.enabled = true;
        } else {
            DebugLog.enabled = false;
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
        int cpId = PhoneInfoUtil.getCPID(activity);
        // A CP id of 0 fails init with code -1, and the channel SDK is never initialised.
        if (cpId == 0) {
            callback.initOnFinish("初始化失败,cpid为空", -1);
        } else {
            Game2324Manager.getInstance().Init(activity, PhoneInfoUtil.getAppId(activity), cpId, new Game2324InitCallback(this, callback));
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        // Set before every login, including those started by switchAccount.
        PhoneInfoUtil.isFirst = true;
        Game2324Manager.getInstance().Login(activity, new LoginResultCallback2(this, activity));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        // Clears the channel's stored user so the following login starts fresh; login then sets
        // loginTime again.
        Game2324Manager.getInstance().ClearUserInfo();
        login(activity, commonSdkLoginInfo);
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean show) {
        if (show) {
            Game2324Manager.getInstance().showFloatbar(new JiubangLoginCallback(this));
            if (this.reloginPending) {
                Log.i("123", "切换账号成功");
                this.reloginPending = false;
                // Code 4 reports the switch. The session data below carries the CP id, game id,
                // session id and static token, with hasCheck set to true.
                this.callBack.ReloginOnFinish("切换账号成功", 4);
                try {
                    JSONObject sessionDataJson = new JSONObject();
                    sessionDataJson.put("cpid", PhoneInfoUtil.getCPID(activity));
                    sessionDataJson.put("gameid", PhoneInfoUtil.getAppId(activity));
                    sessionDataJson.put("sid", this.sessionId);
                    sessionDataJson.put("token", loginToken);
                    sessionDataJson.put("channel", "3g");
                    sessionDataJson.put("game_id", PhoneInfoUtil.getGameId(this.activity));
                    CommonBackLoginInfo.getInstance().setSessionData(sessionDataJson);
                    CommonBackLoginInfo.getInstance().hasCheck = true;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                // Runs even if building the session JSON failed, because it sits outside the try
                // block.
                LoginManager.loginWithAccountAndGame(activity, loginToken, "", "3g", this.callBack);
            }
        } else {
            Game2324Manager.getInstance().hideFloatbar();
        }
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
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        if (!TextUtils.isEmpty(loginToken)) {
            // Skipped until a login token exists; the report runs on a new thread so the caller is
            // not blocked.
            new Thread(new RoleInfoSubmitTask(this, activity, extendData)).start();
        }
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        chargeByAmount(activity, chargeInfo);
    }

    @Override
    public boolean logout(Activity activity) {
        Game2324Manager.getInstance().ClearUserInfo();
        // Needs the callBack stored by init; reports success with code 0 and always returns true.
        this.callBack.logoutOnFinish("注销成功", 0);
        return true;
    }

    @Override
    public void onDestroy(Activity activity) {
        Game2324Manager.getInstance().destroy();
    }

    protected void chargeByAmount(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // Amounts of at least 100 go to the channel divided by 100, so 600 becomes 6; smaller
        // amounts such as 50 are passed unchanged.
        if (chargeInfo.getAmount() / 100 >= 1) {
            rechargeInYuan(activity, chargeInfo);
        } else {
            rechargeInCents(activity, chargeInfo);
        }
    }

    private void rechargeInCents(Activity activity, CommonSdkChargeInfo chargeInfo) {
        Game2324Manager.getInstance().Recharge(activity, chargeInfo.getAmount(), new RechargeCallbackImpl(this), chargeInfo.getOrderId());
    }

    private void rechargeInYuan(Activity activity, CommonSdkChargeInfo chargeInfo) {
        Game2324Manager.getInstance().Recharge(activity, chargeInfo.getAmount() / 100, new RechargeCallbackImpl(this), chargeInfo.getOrderId());
    }
}
