package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import cn.ewan.supersdk.open.SuperPlatform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * E玩(ewan) super sdk
 */
public class SuperSdkAdapter implements ChannelSdk {
    private static final String channel = "ewan";
    static String openId;
    static long loginTime = 0;
    private static Activity activity;
    String userName;
    private CommonSdkCallBack callback;

    static Activity getActivity() {
        return activity;
    }

    static CommonSdkCallBack getCallback(SuperSdkAdapter adapter) {
        return adapter.callback;
    }

    static String getUserId() {
        return openId;
    }

    static String getUserName(SuperSdkAdapter adapter) {
        return adapter.userName;
    }

    /**
     * 登录或切换账号成功后，带上token到服务器验证
     */
    static void handleLoginToken(SuperSdkAdapter adapter, String token, boolean switched) {
        JSONObject json = new JSONObject();
        try {
            json.put("openid", openId);
            json.put("token", token);
            json.put("channel", channel);
            json.put("game_id", PhoneInfoUtil.getGameId(activity));
            CommonBackLoginInfo.getInstance().setSessionData(json);
            CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (switched) {
            LoginManager.startLogin(activity, CommonBackLoginInfo.getInstance(), channel, adapter.callback);
        } else {
            LoginManager.loginWithAccountAndGame(activity, openId, adapter.userName, channel, adapter.callback);
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        SuperSdkAdapter.activity = activity;
        this.callback = callBack;
        String[] keys = PhoneInfoUtil.getKeyId(activity);
        SuperPlatform.getInstance().init(activity, keys[0], keys[1], new SuperInitCallback(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        SuperSdkAdapter.activity = activity;
        PhoneInfoUtil.isFirst = true;
        loginTime = System.currentTimeMillis();
        SuperPlatform.getInstance().login(activity, new SuperLoginCallback(this));
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        SuperSdkAdapter.activity = activity;
        loginTime = System.currentTimeMillis();
        SuperPlatform.getInstance().switchAccount(activity);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        SuperSdkAdapter.activity = activity;
        SuperPlatform.getInstance().pay(activity, chargeInfo.getAmount() / 100, chargeInfo.getOrderId(),
                chargeInfo.getProductName(), chargeInfo.getCallBackInfo(), new SuperPayCallback(this));
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
        if (TextUtils.isEmpty(openId)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                long time = System.currentTimeMillis() - loginTime;
                ExtendDataReporter.getInstance(activity).reportExtendData(openId, extendData, time / 1000 + "", channel);
                PhoneInfoUtil.isFirst = true;
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }).start();
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visible) {
        SuperSdkAdapter.activity = activity;
    }

    @Override
    public void onDestroy(Activity activity) {
        SuperSdkAdapter.activity = activity;
    }

    @Override
    public boolean exit(Activity activity) {
        SuperSdkAdapter.activity = activity;
        SuperPlatform.getInstance().logout(activity, new SuperLogoutCallback(this));
        return true;
    }

    @Override
    public boolean hasExitView(Activity activity) {
        return true;
    }

    @Override
    public boolean logout(Activity activity) {
        SuperSdkAdapter.activity = activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }
}
