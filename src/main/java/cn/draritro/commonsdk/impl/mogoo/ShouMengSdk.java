/*
 * Adapts the ShouMeng SDK to the ChannelSdk interface. init must run first: it stores the activity
 * and callBack, creates sdkManager, and registers the login and exit listeners that read results
 * back through this object's getters. Most entry points overwrite the stored activity before
 * calling ShouMengSDKManager. login records the start time, and submitExtendData starts a
 * ShouMengReportTask thread only once userId is set.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.sdklm.entity.GameRoleInfo;
import com.sdklm.entity.SDKInitInfo;
import com.sdklm.entity.SDKLoginInfo;
import com.sdklm.entity.SDKPaymentInfo;
import com.sdklm.listener.OnSDKListener;
import com.sdklm.shoumeng.sdk.app.GameApplication;
import com.sdklm.shoumeng.sdk.game.ExitCallback;
import com.sdklm.shoumeng.sdk.game.ShouMengSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouMengSdk implements ChannelSdk {
    private final String channelName = "shoumeng";
    CommonSdkCallBack callBack;
    String sdkAppId;
    private ExitCallback exitCallback;

    private ShouMengSDKManager sdkManager;

    /**
     * Built with the instance, so the listener exists before init hands it to the SDK.
     */
    private OnSDKListener sdkListener = new ShouMengLoginListener(this);
    /**
     * userId, activity and loginStartTime are static, so all instances share them, and assignments
     * like this.activity write that one shared value.
     */
    static String userId;
    static Activity activity;
    static long loginStartTime = 0L;

    public ShouMengSdk() {
    }

    CommonSdkCallBack getCallBack() {
        return callBack;
    }

    Activity getActivity() {
        return activity;
    }

    String getUserId() {
        return userId;
    }

    /**
     * Returns the static userId.
     */
    static String getSdkAppId() {
        return userId;
    }

    long getLoginStartTime() {
        return loginStartTime;
    }

    public static void initApplication(Application application) {
        GameApplication.init(application);
    }

    /**
     * The manager is fetched with the static activity, not the context argument, so an earlier
     * init, login or pay must have stored one.
     */
    public static void submitRoleInfo(Activity context, CommonSdkExtendData newRoleInfo) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setCreationTime(newRoleInfo.getRoleCTime());

        gameRoleInfo.setRoleName(newRoleInfo.getRoleName());
        gameRoleInfo.setServerId(newRoleInfo.getServceId());
        ShouMengSDKManager.getInstance(activity).sdkRoleInfo(gameRoleInfo);
    }


    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        SDKPaymentInfo paymentInfo = new SDKPaymentInfo();
        paymentInfo.setCpOrderId(chargeInfo.getOrderId());
        paymentInfo.setGameGold(chargeInfo.getProductName());
        // The amount is divided by 100, so 600 becomes 6.
        paymentInfo.setMoney(chargeInfo.getAmount() / 100);
        paymentInfo.setRate(chargeInfo.getRate());
        // A zero amount selects pay type 0; any other amount selects type 1.
        if (chargeInfo.getAmount() == 0) {
            paymentInfo.setPayType(0);
        } else {
            paymentInfo.setPayType(1);
        }
        paymentInfo.setProductName(chargeInfo.getProductName());
        paymentInfo.setRoleId(chargeInfo.getRoleId());
        paymentInfo.setRoleName(chargeInfo.getRoleName());
        // The server id goes in the ext string as a JSON object with the key serverId; if the put
        // throws, the empty object {} is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("serverId", chargeInfo.getServerId());
        } catch (JSONException e) {
        }
        paymentInfo.setExtStr(jsonObject.toString());
        ShouMengSDKManager.getInstance(activity).sdkPay(paymentInfo);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Nothing is reported until a login has set userId; without one the extend data is
        // dropped.
        if (!TextUtils.isEmpty(userId)) {
            // The report runs on its own thread so the caller does not wait for it.
            Thread reportTask = new Thread(new ShouMengReportTask(this, activity, extendData));
            reportTask.start();
        }
    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        sdkManager = ShouMengSDKManager.getInstance(activity);
        SDKInitInfo sdkInitInfo = new SDKInitInfo();
        sdkInitInfo.setContext(activity);
        // Debug模式设置
        sdkInitInfo.setDebug(false);

        sdkInitInfo.setSdkListener(sdkListener);

        JSONObject jsonObject = new JSONObject();
        try {
            // The orientation reaches the SDK only inside the ext JSON, under the key
            // sdkIslandspace.
            if (initInfo.isLandScape()) {
                jsonObject.put("sdkIslandspace", true);
            } else {
                jsonObject.put("sdkIslandspace", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sdkInitInfo.setExtStr(jsonObject.toString());
        sdkManager.sdkInit(sdkInitInfo);

        // This callback is reused by exit(), so exit before init passes null.
        exitCallback = new ShouMengExitListener(this);
        sdkManager.Initexit(activity, exitCallback);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Stored in the static field that getLoginStartTime reads.
        loginStartTime = System.currentTimeMillis();
        SDKLoginInfo sdkLoginInfo = new SDKLoginInfo();
        sdkLoginInfo.setActivity(activity);
        ShouMengSDKManager.getInstance(activity).sdkLogin(sdkLoginInfo);
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean visiable) {
        this.activity = activity;
        // Showing the float also resumes the SDK and hiding it pauses it; these two calls use
        // sdkManager from init, while the float calls use the manager for the given activity.
        if (visiable) {
            ShouMengSDKManager.getInstance(activity).sdkFloat(true);
            sdkManager.onSdkResume(activity);
        } else {
            ShouMengSDKManager.getInstance(activity).sdkFloat(false);
            sdkManager.onSdkPause(activity);
        }
    }


    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        ShouMengSDKManager.getInstance(activity).exit(activity, exitCallback);
        // Returns true in every case, after handing the exit to the SDK with the callback from
        // init.
        return true;
    }

    @Override
    public void onDestroy(Activity activity) {
        // Relies on sdkManager having been created by init.
        sdkManager.sdkDestroy();
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginSdkInfo) {
        this.activity = activity;
        // Switching account simply starts a new login; no logout is made first.
        this.login(activity, loginSdkInfo);
    }

    @Override
    public boolean logout(Activity activity) {
        // Returns true whatever the SDK does.
        ShouMengSDKManager.getInstance(activity).sdkLogout();
        return true;
    }

    @Override
    public boolean hasExitView(Activity activity) {
        // No exit view is offered; the method only records the activity.
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }
}
