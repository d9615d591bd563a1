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

import com.sogou.gamecenter.sdk.GameCenterSdk;
import com.sogou.gamecenter.sdk.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** 搜狗游戏中心渠道 */
public class SdkContext implements ChannelSdk {

    static String userId;
    static long loginTime = 0;
    Activity activity;
    CommonSdkCallBack callBack;

    static CommonSdkCallBack getCallBack(SdkContext sdk) {
        return sdk.callBack;
    }

    static Activity getActivity(SdkContext sdk) {
        return sdk.activity;
    }

    static String getUserId() {
        return userId;
    }

    static long getLoginTime() {
        return loginTime;
    }

    /** 登录或切换账号成功：带上会话数据登录游戏 */
    static void onSwitchSuccess(SdkContext sdk, UserInfo userInfo) {
        JSONObject sessionData = new JSONObject();
        try {
            sessionData.put("user_id", userId);
            sessionData.put("session_key", userInfo.getSessionKey());
            sessionData.put("channel", "sogou");
            sessionData.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));
            CommonBackLoginInfo.getInstance().setSessionData(sessionData);
            CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoginManager.loginWithAccountAndGame(sdk.activity, userId, userId, "sogou", sdk.callBack);
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        GameCenterSdk.init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity),
                new SogouInitListener(this));
        GameCenterSdk.setSwitchUserListener(new SogouSwitchUserListener(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        GameCenterSdk.login(activity, new SogouLoginListener(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        GameCenterSdk.switchUser(activity, new SwitchUserListener2(this));
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        GameCenterSdk.pay(activity, chargeInfo.getProductName(), chargeInfo.getAmount() / 100,
                chargeInfo.getOrderId(), new SogouPayListener(this));
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        if (!TextUtils.isEmpty(userId)) {
            new Thread(new SogouStatTask(this, activity, extendData)).start();
        }
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {
        this.activity = activity;
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        GameCenterSdk.exit(new ExitListener2(this, activity));
        return true;
    }

    @Override
    public boolean hasExitView(Activity activity) {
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
