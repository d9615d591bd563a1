/*
 * Adapts the common ChannelSdk interface to NiuSDKManager. init must run first: it stores the
 * activity and callback, configures the SDK and reports success at once. login passes
 * NiuLoginCallback, which records the role, signals ResultHandler2 through handler and forwards
 * the role to LoginManager. pay builds a NiuOrderInfo and reports through NiuPayCallback, and the
 * static roleId gates submitExtendData until a login has succeeded.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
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

import com.niuwan.gamecenter.sdk.entry.NiuOrderInfo;
import com.niuwan.gamesdk.NiuSDKManager;
import com.niuwan.gamesdk.sdkinterface.ILoginCallbackListener;
import com.niuwan.gamesdk.sdkinterface.IPayCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

public class NiuSdkAdapter implements ChannelSdk {
    Activity activity;
    CommonSdkCallBack callBack;
    /**
     * Chooses the init variant and is written into the session data; any value other than "huasuo"
     * selects the three-argument initialAppInfo.
     */
    protected String channel = "huasuo";
    Handler handler;
    /**
     * Set on each successful login and static, so all instances share it; while it is empty or
     * null, no extend data is reported.
     */
    static String roleId;
    static long loginTime = 0;
    String roleName;

    /**
     * An inner class, so the callbacks can reach this adapter's activity, callBack, handler and
     * channel.
     */
    private class NiuLoginCallback implements ILoginCallbackListener {
        private NiuLoginCallback() {
        }

        @Override
        public void onNiuLoginSuccess() {
            CommonBackLoginInfo commonBackLoginInfo;
            NiuSdkAdapter.roleId = NiuSDKManager.getInstance().getLoginRoleId();
            NiuSdkAdapter.this.roleName = NiuSDKManager.getInstance().getLoginRoleName();
            // The handler receives obj "ok" before the session data is built, so it is signalled
            // even if the JSON step fails.
            Message msg = new Message();
            msg.obj = "ok";
            NiuSdkAdapter.this.handler.sendMessage(msg);
            JSONObject sessionDataJson = new JSONObject();
            try {
                sessionDataJson.put("appid", PhoneInfoUtil.getAppId(NiuSdkAdapter.this.activity));
                sessionDataJson.put("apptoken", PhoneInfoUtil.getAppkey(NiuSdkAdapter.this.activity));
                sessionDataJson.put("roleid", NiuSdkAdapter.roleId);
                sessionDataJson.put("roletoken", NiuSDKManager.getInstance().getLoginRoleToken());
                sessionDataJson.put("channel", NiuSdkAdapter.this.channel);
                sessionDataJson.put("game_id", PhoneInfoUtil.getGameId(NiuSdkAdapter.this.activity));
                CommonBackLoginInfo.getInstance().setSessionData(sessionDataJson);
                commonBackLoginInfo = CommonBackLoginInfo.getInstance();
                // hasCheck is false here, while the GSY and Game2324 paths set it to true.
                commonBackLoginInfo.hasCheck = false;
                // Inside the try block, so a JSONException stops the login from reaching
                // LoginManager.
                LoginManager.loginWithAccountAndGame(NiuSdkAdapter.this.activity, NiuSdkAdapter.roleId, "", NiuSdkAdapter.this.channel, NiuSdkAdapter.this.callBack);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNiuLoginFail(int statusCode) {
            Message msg = new Message();
            // Only the handler learns of the failure; the status code is not passed on.
            msg.obj = "err";
            NiuSdkAdapter.this.handler.sendMessage(msg);
        }
    }

    private class NiuPayCallback implements IPayCallbackListener {
        private NiuPayCallback() {
        }

        @Override
        public void onNiuPaySuccess(NiuOrderInfo orderInfo) {
            // Success reports 0 and failure -2, the same codes GsyAlipayResultCallback uses.
            LoginManager.notifyChargeResult(NiuSdkAdapter.this.callBack, 0);
        }

        @Override
        public void onNiuPayFail(int statusCode) {
            LoginManager.notifyChargeResult(NiuSdkAdapter.this.callBack, -2);
        }
    }

    /**
     * The handler is created here, so it exists before any login callback can use it.
     */
    public NiuSdkAdapter() {
        ResultHandler2 resultHandler2 = new ResultHandler2(this);
        this.handler = resultHandler2;
    }

    @Override
    public void setDebugMode(boolean enableLog) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
        NiuSDKManager niu = NiuSDKManager.init(activity);
        if (this.channel.equals("huasuo")) {
            niu.initialAppInfo(PhoneInfoUtil.getAppId(activity), PhoneInfoUtil.getAppkey(activity));
        } else {
            niu.initialAppInfo(PhoneInfoUtil.getAppId(activity), PhoneInfoUtil.getAppkey(activity), 30004);
        }
        // Success is reported without waiting for any result from the SDK.
        callback.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        NiuSDKManager.getInstance().niuLogin(activity, new NiuLoginCallback());
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        // Unlike GameLoginManager, no stored user is cleared first; this is a plain new login.
        login(activity, commonSdkLoginInfo);
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean show) {
        this.activity = activity;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean hasExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Skipped until a login has set roleId; the report runs on a new thread.
        if (!TextUtils.isEmpty(roleId)) {
            new Thread(new DataReportTask(this, activity, extendData)).start();
        }
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        NiuOrderInfo niuOrderInfo = new NiuOrderInfo();
        niuOrderInfo.setItemName(chargeInfo.getProductName());
        niuOrderInfo.setItemCode("");
        niuOrderInfo.setItemCount(1);
        // The amount is divided by 10 for a single item, so 600 becomes a value of 60.
        niuOrderInfo.setValue(chargeInfo.getAmount() / 10);
        niuOrderInfo.setCpOrderId(chargeInfo.getOrderId());
        // The charge's callback info travels as extra info and the game's order id as the CP order
        // id; the item code is left empty.
        niuOrderInfo.setExInfo(chargeInfo.getCallBackInfo());
        NiuSDKManager.getInstance().niuPay(activity, niuOrderInfo, new NiuPayCallback());
    }

    @Override
    public boolean logout(Activity activity) {
        // Returns true without telling the SDK or the callback.
        return true;
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }
}
